/*
 * Gson model pairing a timestamp string with an app's package name and label, all declared
 * non-null.
 */
package com.dorvira.alyac.domain.model.ai_phishing

import com.google.gson.annotations.SerializedName

data class ReqUninstall(
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("packageName")
    val packageName: String,
    @SerializedName("appLabel")
    val appLabel: String
)
