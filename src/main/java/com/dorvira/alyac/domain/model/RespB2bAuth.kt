/*
 * Gson model of a B2B authentication response: a code and message accompany a data block.
 */
package com.dorvira.alyac.domain.model

import com.google.gson.annotations.SerializedName

data class RespB2bAuth(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: RespB2bAuthData
) {
    /**
     * license is nullable, so a response may carry no license whatever isSuccess says.
     */
    data class RespB2bAuthData(
        @SerializedName("isSuccess") val isSuccess: Boolean,
        @SerializedName("license") val license: B2BLicense?
    )
}
