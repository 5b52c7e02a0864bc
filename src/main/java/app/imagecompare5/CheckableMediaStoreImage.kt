/*
 * Holds one image's media store fields together with a mutable checked flag, so images in a list
 * can be ticked on and off. The JvmName annotations rename the property getters to id(),
 * displayName() and so on, which keeps them from clashing on the JVM with the getId()-style
 * overrides that MediaImage requires.
 */
package app.imagecompare5

import android.net.Uri
import app.imagecompare3.MediaImage
import java.util.Date

/**
 * A media store image that carries its own checked state.
 * */
data class CheckableMediaStoreImage(
    @get:JvmName("id") val id: Long,
    @get:JvmName("displayName") val displayName: String,
    @get:JvmName("dateAdded") val dateAdded: Date,
    @get:JvmName("contentUri") val contentUri: Uri?,
    @get:JvmName("fileSize") val fileSize: Float,
    @get:JvmName("bucketDisplayName") val bucketDisplayName: String,
    var isChecked: Boolean,
): MediaImage {
    override fun getId(): Long = id
    override fun getDisplayName(): String = displayName
    override fun getDateAdded(): Date = dateAdded
    override fun getContentUri(): Uri? = contentUri
    override fun getFileSize(): Float = fileSize
    override fun getBucketDisplayName(): String = bucketDisplayName

    /**
     * Spells out every field, with isChecked last, in the Name(field=value, ...) form.
     */
    override fun toString() = "CheckableMediaStoreImage(" +
            "id=$id, " +
            "displayName=${displayName}, " +
            "dateAdded=${dateAdded}, " +
            "contentUri=$contentUri, " +
            "fileSize=${fileSize}, " +
            "bucketDisplayName=${bucketDisplayName}, " +
            "isChecked=$isChecked" +
            ")"
}
