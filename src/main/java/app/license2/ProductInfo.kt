package app.license2

import o80.c_2

/**
 * Dates stay as strings, and the remaining-day counts are stored alongside them rather than
 * computed here.
 */
data class ProductInfo(
    @c_2("productName") val productName: String,
    @c_2("licenseState") val licenseState: Int,
    @c_2("expirationDate") val expirationDate: String,
    @c_2("remainingExpirationDays") val remainingExpirationDays: Int,
    @c_2("deadDate") val deadDate: String,
    @c_2("remainingDeadDays") val remainingDeadDays: Int,
    @c_2("isTrial") val isTrial: Boolean
)
