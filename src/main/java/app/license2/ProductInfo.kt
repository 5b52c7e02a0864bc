/*
 * Per-product license fields read by Gson as elements of LicenseInfo.product; each SerializedName
 * string, not the property name, sets the JSON key.
 */
package app.license2

import com.google.gson.annotations.SerializedName

data class ProductInfo(
    @SerializedName("productName") val productName: String,
    @SerializedName("licenseState") val licenseState: Int,
    @SerializedName("expirationDate") val expirationDate: String,
    @SerializedName("remainingExpirationDays") val remainingExpirationDays: Int,
    @SerializedName("deadDate") val deadDate: String,
    @SerializedName("remainingDeadDays") val remainingDeadDays: Int,
    @SerializedName("isTrial") val isTrial: Boolean
)
