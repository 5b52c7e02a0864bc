/*
 * Describes one media store image with an optional file path, plus a hash and date that can be
 * changed after construction. It implements MediaImage through explicit getters, and the JvmName
 * annotations keep the property getters from colliding with them. toCheckableMediaStore() copies
 * the fields shared by both types into a CheckableMediaStoreImage and drops filePath and hash.
 */
package app.imagecompare5

import android.net.Uri
import app.imagecompare3.MediaImage
import java.util.Date

data class MediaStoreImage(
    @get:JvmName("id") val id: Long,
    @get:JvmName("displayName") val displayName: String,
    @get:JvmName("dateAdded") var dateAdded: Date,
    @get:JvmName("contentUri") val contentUri: Uri?,
    @get:JvmName("fileSize") val fileSize: Float,
    @get:JvmName("bucketDisplayName") val bucketDisplayName: String,
    val filePath: String? = null,
    var hash: String? = null,
): MediaImage {
    override fun getId(): Long = id
    override fun getDisplayName(): String = displayName
    override fun getDateAdded(): Date = dateAdded
    override fun getContentUri(): Uri? = contentUri
    override fun getFileSize(): Float = fileSize
    override fun getBucketDisplayName(): String = bucketDisplayName

    /**
     * Defaults to unchecked: image.toCheckableMediaStore() yields isChecked = false, while
     * toCheckableMediaStore(true) preselects the image.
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
