/*
 * Response with a mutable numeric code and a nullable result string.
 */
package com.dorvira.alyac.oauth.data.model.response

import com.google.gson.annotations.SerializedName

data class ErrorResp (
    @SerializedName("code") var code: Int,
    @SerializedName("result") val result: String?,
)
