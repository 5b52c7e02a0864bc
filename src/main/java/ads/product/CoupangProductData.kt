/*
 * Holds one product record whose properties map to JSON keys through Gson annotations, with every
 * property defaulting to empty text, zero or false, and gives its price as grouped text.
 */
package ads.product

import com.google.gson.annotations.SerializedName

data class CoupangProductData(
    @SerializedName("categoryName") val categoryName: String = "",
    @SerializedName("productId") val productId: Long = 0L,
    @SerializedName("productName") val productName: String = "",
    @SerializedName("productPrice") val productPrice: Long = 0L,
    @SerializedName("productImage") val productImage: String = "",
    @SerializedName("productUrl") val productUrl: String = "",
    @SerializedName("isFreeShipping") val isFreeShipping: Boolean = false,
    @SerializedName("isRocket") val isRocket: Boolean = false
) {
    fun getFormattedProductPrice(): String {
        // Uses the default locale, so a price of 1234567 gives "1,234,567" in an English locale.
        return "%,d".format(productPrice)
    }
}
