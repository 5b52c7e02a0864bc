/*
 * Finds runs of similar images and builds them into MediaStoreImageGroup lists. compareImages gets
 * hashed images from the MediaStoreFetcher and walks them in the order returned. Each image is
 * checked against the previous one by time added, hash score and folder name, and runs of two or
 * more are handed to addList. prepareHashString turns a bitmap into a string of 0 and 1
 * characters, which is the form compareHashString scores position by position. MediaStore counts,
 * queries and thumbnails are passed on to package-level functions imported under default names.
 */
package app.imagecompare4

import android.content.Context
import android.graphics.Bitmap
import app.hash.HashModelSource
import app.imagecompare5.ComparisonProgress
import app.imagecompare5.FilesProgressCallback
import app.imagecompare5.ImageComparisonModel
import app.imagecompare5.MediaStoreImage
import app.imagecompare5.MediaStoreImageGroup
import app.imagecompare5.ScanPeriod
import app.util4.resizeBitmap
import app.util4.toGreyScale
import android.net.Uri
import app.imagecompare4.getCount as defaultGetCount
import app.imagecompare4.getMediaStoreFile as defaultGetMediaStoreFile
import app.imagecompare4.loadThumbnail as defaultLoadThumbnail
import app.imagecompare4.queryMediaStoreImagesAndModifyDate as defaultQueryMediaStoreImagesAndModifyDate
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Takes the fetcher that supplies hashed images and the hash repository that
 * getImageComparisonRepository returns.
 */
class MediaImageComparer(private val imageComparisonListHashMerger: MediaStoreFetcher, imageComparisonRepository: HashModelSource):
    HashingImageComparisonProvider {
    private val repository: HashModelSource = imageComparisonRepository

    override fun getImageComparisonRepository(): HashModelSource = repository

    /**
     * The unchecked casts only change the static array element type to match the helper's
     * signature; elements are neither checked nor copied.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getCount(
        context: Context, projection: Array<out String?>?, selection: String?,
        selectionArgs: Array<out String?>?, sortOrder: String?, externalContentPath: Uri
    ): Int = defaultGetCount(context, projection as Array<String>?, selection, selectionArgs as Array<String>?, sortOrder, externalContentPath)

    override fun loadThumbnail(context: Context, image: MediaStoreImage): Bitmap? = defaultLoadThumbnail(context, image)

    override suspend fun getMediaStoreFile(
        context: Context, coroutineContext: CoroutineContext, period: ScanPeriod, callback: FilesProgressCallback?
    ): List<MediaStoreImage> = defaultGetMediaStoreFile(context, coroutineContext, period, callback)

    @Suppress("UNCHECKED_CAST")
    override suspend fun queryMediaStoreImagesAndModifyDate(
        context: Context, coroutineContext: CoroutineContext, projection: Array<out String?>?, selection: String?,
        selectionArgs: Array<out String?>?, sortOrder: String?, period: ScanPeriod, externalContentPath: Uri
    ): List<MediaStoreImage> = defaultQueryMediaStoreImagesAndModifyDate(
        context, coroutineContext, projection as Array<String>?, selection, selectionArgs as Array<String>?, sortOrder, period, externalContentPath
    )
    /**
     * Ten minutes, which is 600000 ms; isOverTime compares gaps between dateAdded values against
     * it.
     */
    private val overTimeThreshold =
        TimeUnit.MINUTES.toMillis(10);

    /**
     * Copies a finished run into a new group with index i and reports the run's total file size
     * through the callback.
     */
    suspend fun addList(
        targetList: MutableList<MediaStoreImageGroup>,
        source: List<MediaStoreImage>,
        i: Int, comparisonCallback: FilesProgressCallback?
    ) {
        // The sorted LinkedList is a new collection, so compareImages can clear and reuse its own
        // list after this call without emptying the group.
        val list = source.sortedWith(MediaFileSizeComparator()).toCollection(LinkedList())

        // The sum starts at 0F, so an empty source would report zero.
        comparisonCallback?.let { cb ->
            cb.callback(ComparisonProgress.addFileSize(list.fold(0F) { size, image -> size + image.fileSize }))
        }

        targetList.add(MediaStoreImageGroup(i, list))
    }

    // Images added further apart than the threshold do not belong to the same group
    private fun isOverTime(date: Date, otherDate: Date): Boolean =
        abs(date.time - otherDate.time) > overTimeThreshold

    /**
     * Two null folder names count as the same folder.
     */
    private fun isSameFolderName(folderName: String?, otherFolderName: String?): Boolean =
        folderName == otherFolderName

    /**
     * Scores two hash strings as 100 minus the number of positions that differ, whatever the
     * length. It stops early once the score falls below diff. For example, with diff 90, eleven
     * mismatches return 89 at once, and three mismatches return 97. Strings of different length
     * return -1, which is below any positive threshold.
     */
    override fun compareHashString(
        res: String,
        hash: String, diff: Int
    ): Int {
        if (res.length != hash.length) {
            return -1 // avoid errors, return -1 if hash strings not the same size
        }
        var count = 100
        for (i in res.indices) {
            if (res[i] != hash[i]) {
                count--
                if (count < diff) {
                    return count
                }
            }
        }
        return count
    }

    override suspend fun compareImages(
        context: Context, coroutineContext: CoroutineContext,
        dateCompareImpl: ScanPeriod, comparisonCallback: FilesProgressCallback?,
        threshold: Int
    ): ImageComparisonModel? {
        // The work runs on Dispatchers.IO combined with the caller's context, so it is cancelled
        // along with the caller.
        return withContext(CoroutineScope(coroutineContext).coroutineContext + Dispatchers.IO) {
            val start = System.currentTimeMillis()
            val mediaStoreImageGroups = LinkedList<MediaStoreImageGroup>()
            var list = ArrayList<MediaStoreImage>()
            var resultByteSize = 0F

            var completionStateGroupCount = 0

            // Images without a hash are dropped here, so later hash reads never see null.
            val mediaStoreFiles =
                imageComparisonListHashMerger.getMediaStoreFile(
                    dateCompareImpl,
                    context,
                    coroutineContext
                    , this@MediaImageComparer,
                    comparisonCallback
                ).filter { it.hash != null }
            // Starts at 1 so the first progress report reads as image 1 of mediaStoreFileCount.
            var completionStateFileCount = 1;
            val mediaStoreFileCount = mediaStoreFiles.size
            // Because prevImage starts as the first image, the first pass compares that image with
            // itself, so the time check is false and the image opens the list.
            var prevImage = mediaStoreFiles.firstOrNull();
            val iterator = mediaStoreFiles.iterator()
            // Checking isActive lets cancellation end the walk early, and the groups built so far
            // are still returned.
            while (iterator.hasNext() && isActive) {
                val mediaStoreImage = iterator.next()

                if(comparisonCallback != null) {
                    val countProgress = ComparisonProgress.count(
                        completionStateFileCount, mediaStoreFileCount,
                        mediaStoreImage.bucketDisplayName
                    )

                    completionStateFileCount++
                    comparisonCallback.callback(countProgress)
                }

                //If images were added too far apart start new list
                if (prevImage != null && isOverTime(prevImage.dateAdded, mediaStoreImage.dateAdded)) {
                    // A run of one image is discarded rather than grouped.
                    if (list.size > 1) {
                        addList(
                            mediaStoreImageGroups,
                            list, completionStateGroupCount, comparisonCallback
                        )
                        completionStateGroupCount++;
                    }
                    list.clear()
                    list.add(mediaStoreImage)
                    prevImage = mediaStoreImage
                    continue
                }

                if (list.isEmpty()) {
                    list.add(mediaStoreImage)
                    prevImage = mediaStoreImage
                    continue
                }

                val currentBytes = mediaStoreImage.hash;

                if (prevImage == null)
                    continue

                // An image with an empty hash is skipped and does not become prevImage.
                if (!currentBytes.isNullOrEmpty()) {
                    val compareBytes = compareHashString(prevImage.hash!!,
                        currentBytes,threshold)
                    val bucketNameEquals = isSameFolderName(mediaStoreImage.bucketDisplayName, prevImage.bucketDisplayName);

                    // The same threshold is used for the early exit and for acceptance. With
                    // threshold 95, a score of 96 joins the run only if both images are also in
                    // the same folder.
                    if (compareBytes >= threshold && bucketNameEquals) {
                        list.add(mediaStoreImage)

                        // The loop ends without flushing, so a run still growing at the last image
                        // is grouped here.
                        if (!iterator.hasNext()) {
                            addList(
                                mediaStoreImageGroups,
                                list, completionStateGroupCount, comparisonCallback
                            )
                            completionStateGroupCount++;
                        }
                        prevImage = mediaStoreImage;
                        continue
                    }

                    // A mismatch closes the current run and starts a new one from this image.
                    if (list.size > 1) {
                        addList(
                            mediaStoreImageGroups,
                            list, completionStateGroupCount, comparisonCallback
                        )
                        completionStateGroupCount++;
                    }
                    list.clear()
                    list.add(mediaStoreImage)
                    prevImage = mediaStoreImage
                }
            }
            val end = System.currentTimeMillis()

            // Totals the fileSize of every grouped image; ungrouped images are not counted.
            for (x in mediaStoreImageGroups) {
                for (y in x.mediaStoreImages) {
                    resultByteSize += y.fileSize
                }
            }

            // The total is scaled by 1024 * 1024 before it is stored.
            ImageComparisonModel(resultByteSize * 1024F * 1024F, mediaStoreImageGroups)
        }
    }

    /**
     * Builds an average hash: the bitmap is resized and greyscaled, the mean grey level is found,
     * and then one character is emitted per pixel. It is 1 when the pixel is at or above the mean,
     * otherwise 0. An 8x8 result gives 64 characters.
     */
    override fun prepareHashString(bitmap: Bitmap): String {
        val scaledBitmap: Bitmap = bitmap.resizeBitmap()
        val greyScaleBitmap: Bitmap = scaledBitmap.toGreyScale()
        val height: Int = greyScaleBitmap.height
        val width: Int = greyScaleBitmap.width
        var moy = 0
        var bitmapData: String? = "";
        var j = 0
        var k = 0
        while (j < width) {
            for (i in 0 until height) {
                // The low byte of the ARGB pixel is the blue channel, which equals the grey level
                // after toGreyScale.
                val px: Int = 255 and greyScaleBitmap.getPixel(j, i)
                moy += px
            }
            j++
        }
        // Integer division truncates, so pixels of 10 and 11 give a mean of 10.
        moy /= width * height
        // The second pass uses the same column-by-column order as the first, so equal-sized images
        // put each pixel at the same string position.
        while (k < width) {
            for (i in 0 until height) {
                val px: Int = 255 and greyScaleBitmap.getPixel(k, i)
                bitmapData += if (px >= moy) 1 else 0
            }
            k++
        }
        return bitmapData!!
    }
}
