package com.dorvira.alyac.oauth.data.model.request

import e00.c_2

/**
 * date holds the install timestamp as a String; nothing here checks its format.
 */
data class UserInstallDateReq(
    @c_2("app_install_timestamp") val date: String
)
