/*
 * Cache record holding an id, modification and check timestamps, and an optional OCR text cipher
 * that defaults to null; toString prints another label.
 */
package privacy.cache

data class ImageCacheEntity constructor(
    val id: Long,
    val dateModified: Long,
    val checkedAt: Long,
    val ocrTextCipher: String? = null,
) {
    override fun toString(): String {
        return "VallaVikCacheEntity(id=$id, dateModified=$dateModified, checkedAt=$checkedAt, ocrTextCipher=$ocrTextCipher)"
    }
}
