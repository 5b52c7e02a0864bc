package app.imagecompare5

import android.net.Uri
import app.imagecompare3.MediaItem2
import java.util.Date

/**
 * A media store image that carries its own checked state.
 * */
data class CheckableMediaStoreImage(
    override val id: Long,
    override val displayName: String,
    override val dateAdded: Date,
    override val contentUri: Uri?,
    override val fileSize: Float,
    override val bucketDisplayName: String,
    var isChecked: Boolean,
): MediaItem2 {
    /**
     * Lists every property, isChecked included. Because isChecked is a var in the constructor,
     * flipping it also changes equals and hashCode.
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
