/*
 * Gson model of the remote push policy's allowed URL prefixes.
 */
package app.push

import com.google.gson.annotations.SerializedName

data class PushPolicy(
    @SerializedName("valid_url")
    val validUrlList: List<String>
)
