/*
 * Describes one installed app for the analysis requests. Name, label and permission list are
 * required. The source package, Base64 icon and install time may be null, and Gson's default
 * settings leave null fields out of the JSON.
 */
package com.dorvira.alyac.domain.model.ai_phishing

import com.google.gson.annotations.SerializedName

class ReqAppInfo(
    @SerializedName("packName")
    val packName: String,

    @SerializedName("packLabel")
    val packLabel: String,

    @SerializedName("packPermissions")
    val packPermissions: List<String>,

    @SerializedName("packSourcePackage")
    val packSourcePackage: String?,

    @SerializedName("appIconBase64")
    val appIconBase64: String?,

    @SerializedName("installedAt")
    val installedAt: String?
)
