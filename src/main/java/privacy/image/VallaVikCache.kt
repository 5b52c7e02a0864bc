/*
 * Holds an id, dateModified and checkedAt as Longs, plus nullable ocrText.
 */
package privacy.image

data class VallaVikCache(
    val id: Long,
    val dateModified: Long,
    val checkedAt: Long,
    val ocrText: String? = null
)
