package com.dorvira.alyac.domain.model

import com.google.gson.annotations.SerializedName

/**
 * code and message come straight from the response; the license inside data can be absent.
 */
data class RespB2bLicense(
        @SerializedName("code") val code: Int,
        @SerializedName("message") val message: String,
        @SerializedName("data") val data: RespB2bLicenseData
) {
    /**
     * license is nullable, so a response may carry no license object.
     */
    data class RespB2bLicenseData(
            @SerializedName("license") val license: B2BLicense?
    )
}
