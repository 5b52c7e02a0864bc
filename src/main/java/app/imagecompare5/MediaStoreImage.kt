package app.imagecompare5

import android.net.Uri
import app.imagecompare3.MediaItem2
import java.util.Date

/**
 * dateAdded and hash are vars, yet both feed equals and hashCode, so changing them changes
 * equality.
 */
data class MediaStoreImage(
    override val id: Long,
    override val displayName: String,
    override var dateAdded: Date,
    override val contentUri: Uri?,
    override val fileSize: Float,
    override val bucketDisplayName: String,
    val filePath: String? = null,
    var hash: String? = null,
): MediaItem2 {
    /**
     * Drops filePath and hash, which the checkable form lacks. The copy starts unchecked unless
     * checked is passed.
     */
    fun toCheckableMediaStore(
        checked: Boolean = false
    ) = CheckableMediaStoreImage(
        id = id,
        displayName = displayName,
        dateAdded = dateAdded,
        contentUri = contentUri,
        fileSize = fileSize,
        bucketDisplayName = bucketDisplayName,
        isChecked = checked)

    override fun toString() = "MediaStoreImage(" +
            "id=$id, " +
            "displayName=${displayName}, " +
            "dateAdded=${dateAdded}, " +
            "contentUri=$contentUri, " +
            "fileSize=${fileSize}, " +
            "bucketDisplayName=${bucketDisplayName}, " +
            "filePath=${filePath}, " +
            "hash=${hash}" +
            ")"
}
