package com.dorvira.alyac.domain.model

import o80.c_2

/**
 * Here data is non-nullable, unlike InAppPurchaseState, where it may be null.
 */
data class InAppPurchasePrepare(
    @field:c_2("success")
    val success: Boolean,
    @field:c_2("data")
    val data: InAppPurchasePrepareData
) {
    data class InAppPurchasePrepareData(
        @field:c_2("obfuscatedAccountId")
        val obfuscatedAccountId: String
    )
}
