/*
 * Runs image comparison through a replaceable ImageComparisonProvider and records a summary of
 * each run in the provider's repository history. It also counts images added since the last
 * recorded run, deletes an image from both the hash database and storage, and forwards count
 * queries to the provider. ThresholdLevel maps the three allowed similarity thresholds to their
 * description string resources. Every method reads the imageComparator field at call time, so
 * setImageComparator changes the provider used by any later call.
 */
package app.imagecompare4

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.imagecompare3.LastComparison
import app.imagecompare5.MediaStoreImageGroup
import app.imagecompare5.FilesProgressCallback
import app.imagecompare5.ImageComparisonModel
import app.imagecompare5.ScanPeriod
import app.log.Logger2
import app.util4.FileUtils
import java.util.Date
import kotlin.coroutines.CoroutineContext

class ImageComparisonManager(
    private val context: Context,
    private var imageComparator: ImageComparisonProvider
) {
    /**
     * The threshold default is read from preferences each time the method is called without one.
     */
    suspend fun compareImages(
        coroutineContext: CoroutineContext,
        scanPeriod: ScanPeriod,
        progressCallback: FilesProgressCallback? = null,
        threshold: Int = ImageComparisonPreferences.imageComparisonThreshold
    ):
            ImageComparisonModel {
        val imageComparisonModel =
            imageComparator.compareImages(context, coroutineContext, scanPeriod, progressCallback, threshold)
        imageComparator.getImageComparisonRepository().apply {
            // imageCount sums the images across all groups and imageGroup counts the groups; for
            // example, groups of 3 and 2 images give imageCount 5 and imageGroup 2.
            val comparison = LastComparison(
                imageCount = imageComparisonModel.similarImageList.fold(
                    0,
                    { countTotal: Int, comparison: MediaStoreImageGroup -> countTotal + comparison.mediaStoreImages.size }),
                imageGroup = imageComparisonModel.similarImageList.size,
                date = Date(System.currentTimeMillis()),
                fileSize = imageComparisonModel.totalSize)
            insertResultHistory(comparison)
        }

        val howManyResults = imageComparisonModel.similarImageList.size
        return imageComparisonModel
    }

    /**
     * Returns 0 when no run has been recorded (lastRunTime is zero or negative) or when the query
     * throws.
     */
    fun countImagesAddedAfterLastScan(): Int {
        val lastRunTime = ImageComparisonPreferences.lastRunTime
        if (lastRunTime <= 0) return 0

        try {
            // The selection matches only image MIME types. lastRunTime is in milliseconds while
            // DATE_ADDED is compared in seconds, so it is divided by 1000; for example, 5500
            // becomes "5".
            return imageComparator.getCount(
                context,
                arrayOf(
                    MediaStore.Images.Media._ID
                ),
                "${MediaStore.Images.Media.MIME_TYPE} LIKE ? AND ${
                    MediaStore.Images.Media.DATE_ADDED
                } > ?",
                arrayOf("image/%", (lastRunTime / 1000).toString()),
                null
            )
        } catch (e: Exception) {
            Logger2.exception(e)
            return 0
        }
    }

    /**
     * point is the threshold value and descriptionText is a string resource id.
     */
    enum class ThresholdLevel(val point: Int, val descriptionText: Int) {
        LOW(72,  StringResources.preference_threshold_low_description),
        MEDIUM(78,  StringResources.preference_threshold_medium_description),
        HIGH(84, StringResources.preference_threshold_high_description);

        companion object {
            /**
             * A point matching no level falls back to HIGH; for example, 75 returns HIGH's
             * description.
             */
            fun findText(point: Int): Int {
                return values()
                    .find { it.point == point }
                    ?.descriptionText ?: HIGH.descriptionText
            }
            /**
             * Like findText, an unknown point yields HIGH.
             */
            fun findValue(point: Int): ThresholdLevel {
                return values()
                    .find { it.point == point } ?: HIGH
            }
        }
    }

    /**
     * Deletes an image from disk and removes its entry from the hash database.
     *
     * @return 1 when both deletions succeed, otherwise -1.
     */
    suspend fun deleteImage(contentUri: Uri, id: Long): Int {
        // Remove from hash database first
        val repoResult = imageComparator.getImageComparisonRepository().deleteHashModel(id)
        // Then delete the actual file
        val contentResult = FileUtils.deleteFromUri(context, contentUri)

        // Return -1 if any delete failed, else 1
        return when {
            // Only the pair 1 and 1 counts as success; any other pair, such as 1 and 0, gives -1,
            // and a removed hash row is not put back when the file delete fails.
            repoResult == 1 && contentResult == 1-> 1
            else ->  -1
        }
    }

    fun getCount(
        context: Context,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
        uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    ): Int {
        // Passes every argument straight to the provider; uri defaults to external image storage.
        return imageComparator.getCount(context, projection , selection, selectionArgs, sortOrder, uri)
    }

    fun setImageComparator(imageComparator: ImageComparisonProvider) {
        this.imageComparator = imageComparator
    }
}
