/*
 * Rebuilds each image record with the taken date that exifTakenDate reads from its content URI and
 * file path, also passing the record's dateAdded time in milliseconds.
 */
package app.imagecompare4

import android.content.Context
import app.imagecompare5.MediaStoreImage
import app.util4.exifTakenDate

object ExifDateMapper {
    fun map(mediaStoreImages: List<MediaStoreImage>, context: Context): List<MediaStoreImage> {
        return mediaStoreImages.map { mediaStoreImage ->
            val date =
                context.exifTakenDate(
                    mediaStoreImage.contentUri,
                    mediaStoreImage.filePath,
                    mediaStoreImage.dateAdded.time
                )
            // Builds a new record that keeps the other passed fields and replaces only the date.
            MediaStoreImage(
                mediaStoreImage.id,
                mediaStoreImage.displayName,
                date,
                mediaStoreImage.contentUri,
                mediaStoreImage.fileSize,
                mediaStoreImage.bucketDisplayName
            )
        }
    }
}
