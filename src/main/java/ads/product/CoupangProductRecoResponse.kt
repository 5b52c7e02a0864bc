/*
 * Models a product recommendation response: result code and message, a product list defaulting to
 * empty, a second code and message pair, and a transaction id.
 */
package ads.product

import com.google.gson.annotations.SerializedName

/**
 * Only rCode lacks a default, so Kotlin callers must always pass it.
 */
data class CoupangProductRecoResponse(
    @SerializedName("rCode") val rCode: String,
    @SerializedName("rMessage") val rMessage: String = "",
    @SerializedName("data") val data: List<CoupangProductData> = emptyList(),
    @SerializedName("code") val code: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("transactionId") val transactionId: String = ""
) {
    // The printed name differs from the class name.
    override fun toString(): String =
        "RespCoupangProductReco(rCode=$rCode, rMessage=$rMessage, data=$data, code=$code, message=$message, transactionId=$transactionId)"
}
