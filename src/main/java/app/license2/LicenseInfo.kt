package app.license2

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName string repeats its property name, so keep both in step when renaming.
 */
data class LicenseInfo(
    @SerializedName("calledHash") val calledHash: String,
    @SerializedName("product") val product: List<ProductInfo>
)
