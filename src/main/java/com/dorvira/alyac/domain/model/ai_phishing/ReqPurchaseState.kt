/*
 * Holds one purchase token, read or written by Gson under "purchaseToken".
 */
package com.dorvira.alyac.domain.model.ai_phishing

import com.google.gson.annotations.SerializedName

class ReqPurchaseState(
    @SerializedName("purchaseToken") val purchaseToken: String
)
