package com.dorvira.alyac.domain.model

import o80.c_2

/**
 * Both values are plain strings with no format check here.
 */
data class ReqPreparePurchase(
    @c_2(value = "simOperator") val simOperator: String,
    @c_2(value = "storePackageName") val storePackageName: String
)
