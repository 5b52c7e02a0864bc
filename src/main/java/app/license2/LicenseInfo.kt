package app.license2

import o80.c_2

/**
 * Each c_2 string repeats its property name, so keep both in step when renaming.
 */
data class LicenseInfo(
    @c_2("calledHash") val calledHash: String,
    @c_2("product") val product: List<ProductInfo>
)
