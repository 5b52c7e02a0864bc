/*
 * Batch request body: one timestamp covers every app in items.
 */
package com.dorvira.alyac.domain.model.ai_phishing

import com.google.gson.annotations.SerializedName

data class ReqMalappsAnalyzes(
    @SerializedName("timestamp")
    val timestamp: String,

    @SerializedName("items")
    val items: List<Item>
) {
    /**
     * Item has no SerializedName, so Gson uses the field name appInfo as its JSON key.
     */
    data class Item(
        val appInfo: ReqAppInfo
    )
}
