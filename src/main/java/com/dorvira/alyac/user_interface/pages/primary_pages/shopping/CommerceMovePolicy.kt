package com.dorvira.alyac.user_interface.pages.primary_pages.shopping

/**
 * Which addresses the shopping tab opens and how: each entry of allowDeepLink is
 * "prefix|openType" or "prefix|openType|loadingType" (openType e = another app, i = the tab;
 * loadingType g = GET, p = POST with the member data).
 */
class CommerceMovePolicy(val allowDeepLink: List<String> = emptyList())
