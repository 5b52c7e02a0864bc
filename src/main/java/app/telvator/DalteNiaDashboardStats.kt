/*
 * Bundles a total count with separate location and device counts, all read-only.
 */
package app.telvator

data class DalteNiaDashboardStats(
    val total: Int,
    val locationCount: Int,
    val deviceCount: Int,
)
