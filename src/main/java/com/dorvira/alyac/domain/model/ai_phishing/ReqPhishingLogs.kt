/*
 * Request body for reporting a phishing event: log type, package name and label, a message
 * snippet, and the sender nested in RelatedDetails.
 */
package com.dorvira.alyac.domain.model.ai_phishing

import com.google.gson.annotations.SerializedName

data class ReqPhishingLogs(
    @SerializedName("timestamp")
    val timestamp: String,

    @SerializedName("logType")
    val logType: String,

    @SerializedName("packName")
    val packName: String,

    @SerializedName("packLabel")
    val packLabel: String,

    @SerializedName("messageContentSnippet")
    val messageContentSnippet: String,

    @SerializedName("relatedDetails")
    val relatedDetails: RelatedDetails
) {
    /**
     * Serialized as a nested JSON object, so sender is sent as relatedDetails.sender, not at the
     * top level.
     */
    class RelatedDetails(
        @SerializedName("sender")
        val sender: String
    )
}
