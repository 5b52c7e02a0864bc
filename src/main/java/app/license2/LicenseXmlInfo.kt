package app.license2

/**
 * Unlike LicenseInfo, its properties carry no SerializedName annotations.
 */
data class LicenseXmlInfo(
    val key: String,
    val product: MutableList<ProductEntry>
)
