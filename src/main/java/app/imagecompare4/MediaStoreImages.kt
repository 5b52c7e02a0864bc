/*
 * Lists device images from the MediaStore, attaches a hash to each one and keeps those inside a
 * scan period. getMediaStoreFile builds a DATE_ADDED selection and calls
 * queryMediaStoreImagesAndModifyDate. That function sometimes purges stale hash models, reads rows
 * through queryImageList and passes them to computeMissingHashes. computeMissingHashes reuses
 * stored hashes and computes the missing ones in parallel coroutines.
 * ImageComparisonPreferences.lastDeletedTime is shared state that limits how often the purge runs.
 */
package app.imagecompare4

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.imagecompare5.FilesLoadingProgress
import app.imagecompare5.FilesProgressCallback
import app.imagecompare5.MediaStoreImage
import app.imagecompare5.ScanPeriod
import app.util4.imageIdToThumbnail
import app.util4.imageUriToThumbnail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.math.max

/**
 * Copies the stored hash and dateAdded onto each image found in the repository and sends the rest
 * to ThumbnailHashLoader in chunks. Stored images come first in the result, followed by computed
 * ones in chunk order. If any hash is missing, the receiver must be a
 * HashingImageComparisonProvider because of the cast inside the async block.
 */
suspend fun ImageComparisonProvider.computeMissingHashes(
    context: Context,
    scopeContext: CoroutineContext,
    mediaStoreImages: List<MediaStoreImage>
): List<MediaStoreImage> {
    val results = LinkedList<MediaStoreImage>()

    val computeList = LinkedList<MediaStoreImage>()

    for (mediaStoreImage in mediaStoreImages) {
        val hashModel = imageComparisonRepository.getHashModelById(mediaStoreImage.id)

        if (hashModel != null) {
            mediaStoreImage.hash = hashModel.hash
            mediaStoreImage.dateAdded = hashModel.dateAdded

            results.add(mediaStoreImage)
        } else {
            computeList.add(mediaStoreImage)
        }
    }

    if (computeList.isEmpty()) {
        return results
    }

    val asyncList: MutableList<Deferred<List<MediaStoreImage>>> = ArrayList()

    // Split the missing hashes over half of the available cores
    val availableProcessors = Runtime.getRuntime().availableProcessors()
    // Eight cores give 4 coroutines, and one or two cores still give 1.
    val coroutineCount = max((availableProcessors / 2), 1)

    val offset = computeList.size / coroutineCount
    val remainder = computeList.size % coroutineCount

    // Chunk size is offset plus remainder. With 10 missing images and 4 coroutines this is 2 + 2 =
    // 4, so the chunks hold 4, 4 and 2 images and only 3 run. With fewer images than coroutines,
    // offset is 0 and one chunk holds them all, so the size is never 0 here.
    val listChunks = computeList.chunked(offset + remainder)

    for (chunk in listChunks) {
        // Each task gets a scope built from scopeContext, so a Job in that context becomes the
        // parent of every chunk and cancelling it cancels them.
        val deferred = CoroutineScope(scopeContext).async(Dispatchers.IO) {
            ThumbnailHashLoader.load(chunk, this@computeMissingHashes as HashingImageComparisonProvider, null, chunk.size, context, 0)
        }

        asyncList.add(deferred)
    }

    // awaitAll rethrows the first failure of any chunk, so one failed chunk means no result is
    // returned.
    val images = asyncList.awaitAll()

    for (image in images) {
        results.addAll(image)
    }

    return results
}

/**
 * Reads every image id in external storage, then deletes the stored hash models whose ids no
 * longer appear there.
 */
suspend fun ImageComparisonProvider.deleteStaleHashModels(context: Context) {
    val ids = ArrayList<Long>()

    context.applicationContext.contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        arrayOf(MediaStore.Images.Media._ID), null, null, null, null
    )?.use { cursor ->
        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        if (cursor.moveToFirst()) {
            do {
                val id = cursor.getLong(idColumn)
                ids.add(id)
            } while (cursor.moveToNext())
        }
    }

    val hashModels = ArrayList<Long>()

    imageComparisonRepository.selectAllHashModels().forEach { hashModels.add(it.id) }

    // Set difference: stored ids minus live MediaStore ids leaves the ids of images that were
    // removed.
    val notExistingIds = hashModels.toMutableSet()
    notExistingIds.removeAll(ids)

    imageComparisonRepository.deleteHashModelsByIds(notExistingIds.toList())
}

/**
 * Runs the query only to count rows and returns 0 when the resolver gives back a null cursor.
 */
fun ImageComparisonProvider.getCount(
    context: Context,
    projection: Array<String>?,
    selection: String?,
    selectionArgs: Array<String>?,
    sortOrder: String?,
    uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
): Int {
    val cursor =
        context.applicationContext.contentResolver.query(
            uri,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )

    var count = 0

    cursor?.use { cursor ->
        count = cursor.count
    }

    return count
}

suspend fun ImageComparisonProvider.getMediaStoreFile(
    context: Context,
    scopeContext: CoroutineContext,
    scanPeriod: ScanPeriod,
    progressCallback: FilesProgressCallback?
): List<MediaStoreImage> {
    val projection = arrayOf(
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.DATE_ADDED,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    )

    val fromToDate = scanPeriod.fromDateToDate

    val fromDate = fromToDate.fromDate
    val toDate = fromToDate.toDate

    var selection = ""
    val selectionValues = ArrayList<String>()

    // The selection is inverted: fromDate is the upper bound and toDate the lower bound.
    // DATE_ADDED is stored in seconds, so 90,500 ms becomes "90".
    if (fromDate != null) {
        selection += MediaStore.Images.Media.DATE_ADDED + " <=?"
        selectionValues.add((fromDate.timeInMillis / 1000).toString())
    }

    if (toDate != null) {
        // AND is added only when both bounds exist, so each argument lines up with its own
        // placeholder.
        if (selection.isNotEmpty()) selection = selection.plus(" AND ")

        selection += (MediaStore.Images.Media.DATE_ADDED + " >=?")
        selectionValues.add((toDate.timeInMillis / 1000).toString())
    }

    val sortOrder =
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " ASC" + " , " + MediaStore.Images.Media.DATE_ADDED + " DESC"

    progressCallback?.callback(FilesLoadingProgress.INSTANCE)

    val imageList = queryMediaStoreImagesAndModifyDate(
        context,
        scopeContext,
        projection,
        selection,
        selectionValues.toTypedArray(),
        sortOrder,
        scanPeriod
    )

    val resultList = ArrayList<MediaStoreImage>()

    for (media in imageList) {
        // Re-checks the range in milliseconds against dateAdded. For images whose hash was already
        // stored, that date comes from the hash model rather than the MediaStore row. A missing
        // fromDate means now, and a missing toDate means epoch 0.
        val add =
            media.dateAdded <= (fromDate?.time ?: Date(System.currentTimeMillis())) &&
                media.dateAdded >= (toDate?.time ?: Date(0L))

        if (add) {
            resultList.add(media)
        }
    }

    // Sorts again with dateAdded ascending, so the query's DESC date order does not survive into
    // the result.
    return resultList.sortedWith(compareBy(
        MediaStoreImage::bucketDisplayName,
        MediaStoreImage::dateAdded,
        MediaStoreImage::displayName
    ))
}

fun ImageComparisonProvider.loadThumbnail(
    context: Context,
    mediaStoreImage: MediaStoreImage
): Bitmap? {
    // On Q and later the content URI is used, and the non-null assertion holds for images built by
    // queryImageList. Older versions load the thumbnail by id.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        context.imageUriToThumbnail(mediaStoreImage.contentUri!!)
    } else {
        @Suppress("DEPRECATION")
        context.imageIdToThumbnail(mediaStoreImage.id)
    }
}

/**
 * Plain query with no stale-model purge and no hashing.
 */
fun ImageComparisonProvider.queryMediaStoreImages(
    context: Context,
    projection: Array<String>?,
    selection: String?,
    selectionArgs: Array<String>?,
    sortOrder: String?,
    uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
): List<MediaStoreImage> {
    return queryImageList(
        context,
        projection,
        selection,
        selectionArgs,
        sortOrder,
        uri
    )
}

suspend fun ImageComparisonProvider.queryMediaStoreImagesAndModifyDate(
    context: Context,
    scopeContext: CoroutineContext,
    projection: Array<String>?,
    selection: String?,
    selectionArgs: Array<String>?,
    sortOrder: String?,
    scanPeriod: ScanPeriod,
    uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
): List<MediaStoreImage> {
    // Stale hash models are cleaned up at most once every 15 days
    val has15DayPassed =
        ImageComparisonPreferences.lastDeletedTime + TimeUnit.DAYS.toMillis(15) < System.currentTimeMillis()

    // The purge runs first, and the timestamp is saved only after it returns, so a purge that
    // throws is tried again on the next call.
    if (has15DayPassed) {
        deleteStaleHashModels(context)
        ImageComparisonPreferences.lastDeletedTime = System.currentTimeMillis()
    }

    val list = queryImageList(context, projection, selection, selectionArgs, sortOrder, uri)

    return computeMissingHashes(
        context,
        scopeContext,
        list
    )
}

/**
 * The projection must include all six columns read below, because getColumnIndexOrThrow throws if
 * any is absent.
 */
fun queryImageList(
    context: Context,
    projection: Array<String>?,
    selection: String?,
    selectionArgs: Array<String>?,
    sortOrder: String?,
    uri: Uri
): LinkedList<MediaStoreImage> {
    val imageList = LinkedList<MediaStoreImage>()

    val cursor =
        context.applicationContext.contentResolver.query(
            uri, projection,
            selection,
            selectionArgs,
            sortOrder
        )

    cursor?.use { cursor ->
        val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
        val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
        val fileSizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)

        val bucketName =
            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

        if (cursor.moveToFirst()) {
            do {
                val data = if (cursor.isNull(dataColumn)) {
                    null
                } else {
                    cursor.getString(dataColumn)
                }

                val id = cursor.getLong(idColumn)
                val name = if (cursor.isNull(nameColumn)) {
                    null
                } else {
                    cursor.getString(nameColumn)
                } ?: ""

                val size = if (cursor.isNull(fileSizeColumn)) {
                    null
                } else {
                    cursor.getLong(fileSizeColumn)
                }

                // Bytes are turned into decimal megabytes, so 2,500,000 gives 2.5. A null size
                // gives 0.
                val fileSize = (size ?: 0).toFloat() / 1000000
                val bucketDisplayName = if (cursor.isNull(bucketName)) {
                    null
                } else {
                    cursor.getString(bucketName)
                }

                // DATE_ADDED is converted from seconds to milliseconds, and a null value becomes
                // Date(0).
                val epoch =
                    TimeUnit.SECONDS.toMillis(
                        (if (cursor.isNull(dateColumn)) {
                            null
                        } else {
                            cursor.getLong(dateColumn)
                        }) ?: 0
                    )

                // The URI is always built on the external images URI, whatever uri was queried.
                val contentUri =
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)

                // Rows without a bucket name are dropped and never reach hashing or the result.
                if (bucketDisplayName != null) {
                    imageList.add(
                        MediaStoreImage(
                            id, name, Date(epoch),
                            contentUri, fileSize, bucketDisplayName, data
                        )
                    )
                }
            } while (cursor.moveToNext())
        }
    }

    return imageList
}
