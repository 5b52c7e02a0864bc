package app.license2

/**
 * Unlike LicenseInfo, its properties carry no c_2 annotations.
 */
data class LicenseXmlInfo(
    val key: String,
    val product: List<ProductEntry>
)
