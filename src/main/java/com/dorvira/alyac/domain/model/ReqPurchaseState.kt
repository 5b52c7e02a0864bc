package com.dorvira.alyac.domain.model

import o80.c_2

/**
 * The token is the only field and is not checked for emptiness here.
 */
data class ReqPurchaseState(
    @c_2(value = "purchaseToken")
    val purchaseToken: String
)
