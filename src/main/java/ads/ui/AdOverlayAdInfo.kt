/*
 * Holds one advertised product's image, name, price and link.
 */
package ads.ui

data class AdOverlayAdInfo(
    val productImg: String,
    val productName: String,
    val productPrice: Long,
    val url: String
)
