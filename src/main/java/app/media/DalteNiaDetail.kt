/*
 * Holds optional location, date-time and device text for a media file, with optional coordinates
 * that default to null.
 */
package app.media

data class DalteNiaDetail(
    val location: String?,
    val dateTime: String?,
    val deviceInfo: String?,
    val latitude: Double? = null,
    val longitude: Double? = null,
)
