/*
 * Gson model of a purchase-preparation reply, made of a success flag and a nested data object
 * carrying one account identifier string.
 */
package com.dorvira.alyac.domain.model

import com.google.gson.annotations.SerializedName

data class InAppPurchasePrepare(
    @field:SerializedName("success")
    val success: Boolean,
    @field:SerializedName("data")
    val data: InAppPurchasePrepareData
) {
    data class InAppPurchasePrepareData(
        @field:SerializedName("obfuscatedAccountId")
        val obfuscatedAccountId: String
    )
}
