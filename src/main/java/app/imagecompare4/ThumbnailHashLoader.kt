/*
 * Hashes the thumbnail of each image that has no hash and stores the hash on that same object.
 * Then it saves all newly hashed images to the repository in one batch. It returns the input list,
 * now updated in place, so images already hashed or whose thumbnail failed to load come back
 * unchanged.
 */
package app.imagecompare4

import android.content.Context
import app.imagecompare5.FilesComparingProgress
import app.imagecompare5.FilesProgressCallback
import app.imagecompare5.MediaStoreImage
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

object ThumbnailHashLoader {
    suspend fun load(

        mediaStoreImages: List<MediaStoreImage>,
        imageComparator: HashingImageComparisonProvider,
        comparisonCallback: FilesProgressCallback?,
        total: Int,
        context: Context,
        countInit: Int
    ): List<MediaStoreImage> {
        var count = 1
        val newMediaStoreImages = mutableListOf<MediaStoreImage>()

        // Once the coroutine is cancelled, the remaining images are passed over without work,
        // though the loop still runs to the end.
        mediaStoreImages.forEach { mediaStoreImage ->
            if (coroutineContext.isActive) {
                // Progress is reported for every image while active, whether or not it needs
                // hashing.
                comparisonCallback?.callback(FilesComparingProgress.INSTANCE.count(total))
                if (mediaStoreImage.hash == null) {
                    imageComparator.loadThumbnail(context, mediaStoreImage)?.let {
                        count++
                        mediaStoreImage.hash = imageComparator.prepareHashString(it)
                        // Only images that got a non-null hash are queued for saving.
                        mediaStoreImage.hash?.run {
                            newMediaStoreImages.add(mediaStoreImage)
                        }
                    }
                }
            }
        }

        // The insert is skipped when nothing new was hashed.
        if (newMediaStoreImages.isNotEmpty()) {
            imageComparator.getImageComparisonRepository().insertHashModels(
                MediaStoreEntityMapper.toEntities(
                    newMediaStoreImages
                )
            )
        }

        return mediaStoreImages
    }
}
