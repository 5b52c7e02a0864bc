package ads.product

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only rCode lacks a default; every other field falls back to an empty string or list when left
 * out of the constructor call.
 */
data class CoupangProductRecoResponse(
    @c_2("rCode") val rCode: String,
    @c_2("rMessage") val rMessage: String = "",
    @c_2("data") val data: List<CoupangProductData> = emptyList(),
    @c_2("code") val code: String = "",
    @c_2("message") val message: String = "",
    @c_2("transactionId") val transactionId: String = ""
) {
    // The printed name differs from the class name.
    override fun toString(): String =
        "RespCoupangProductReco(rCode=$rCode, rMessage=$rMessage, data=$data, code=$code, message=$message, transactionId=$transactionId)"
}
