/*
 * Gets the image list from the provider and splits it into chunks. Each chunk is hashed by
 * ThumbnailHashLoader in its own coroutine started in the given context. Then it waits for all of
 * them and joins the results in chunk order.
 */
package app.imagecompare4

import android.content.Context
import app.imagecompare5.FilesProgressCallback
import app.imagecompare5.MediaStoreImage
import app.imagecompare5.ScanPeriod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.coroutines.CoroutineContext

class MediaStoreFetcher {
    suspend fun getMediaStoreFile(
        scanPeriod: ScanPeriod,
        context: Context,
        scope: CoroutineContext,
        imageComparator: HashingImageComparisonProvider,
        progressCallback: FilesProgressCallback?,
    ): List<MediaStoreImage> {
        val allMediaStoreImages =
            imageComparator.getMediaStoreFile(context, scope, scanPeriod, progressCallback)
        val total = allMediaStoreImages.size
        // Uses half the processors, but at least 1.
        val numOfCores = (Runtime.getRuntime().availableProcessors() / 2).coerceAtLeast(1)
        // The chunk size is total / cores + total % cores, with a minimum of cores. For example,
        // 10 images on 4 cores give size 4 and chunks of 4, 4 and 2. An empty list gives no chunks
        // and an empty result.
        val byChunk = allMediaStoreImages.chunked(
            (total / numOfCores + total % numOfCores)
                .coerceAtLeast(numOfCores)
        )
        val threads = mutableListOf<Deferred<List<MediaStoreImage>>>()
        byChunk.indices.forEach {
            val chunked = byChunk[it]
            threads += CoroutineScope(scope).async {
                ThumbnailHashLoader.load(chunked, imageComparator, progressCallback, total, context, it)
            }
        }
        // awaitAll keeps the chunk order, and it rethrows if any chunk's coroutine fails.
        return threads.awaitAll().flatten()
    }
}
