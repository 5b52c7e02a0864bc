/*
 * Request body carrying only a purchaseToken under the same JSON key.
 */
package com.dorvira.alyac.domain.model

import com.google.gson.annotations.SerializedName

data class ReqPurchaseState(
    @SerializedName(value = "purchaseToken")
    val purchaseToken: String
)
