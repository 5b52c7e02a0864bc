package ads.product

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor.
 */
data class CoupangProductData(
    @c_2("categoryName") val categoryName: String = "",
    @c_2("productId") val productId: Long = 0L,
    @c_2("productName") val productName: String = "",
    @c_2("productPrice") val productPrice: Long = 0L,
    @c_2("productImage") val productImage: String = "",
    @c_2("productUrl") val productUrl: String = "",
    @c_2("isFreeShipping") val isFreeShipping: Boolean = false,
    @c_2("isRocket") val isRocket: Boolean = false
) {
    fun getFormattedProductPrice(): String {
        // Grouping follows the default locale, so 1234567 prints as "1,234,567" under an English
        // locale.
        return "%,d".format(productPrice)
    }
}
