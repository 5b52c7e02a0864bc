/*
 * Request body for analyzing a single app, pairing one ReqAppInfo with a timestamp string.
 */
package com.dorvira.alyac.domain.model.ai_phishing

import com.google.gson.annotations.SerializedName

data class ReqMalappsAnalyze(
    @SerializedName("timestamp")
    val timestamp: String,

    @SerializedName("appInfo")
    val appInfo: ReqAppInfo
)
