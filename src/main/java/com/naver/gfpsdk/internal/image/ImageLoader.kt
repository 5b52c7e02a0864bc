/*
 * Serves bitmaps for image requests from a shared in-memory LRU cache and falls back to an
 * ImageTask on the shared work queue when the request key is missing. Every cache read is
 * synchronized on the cache. The callback paths deliver hits immediately on the caller's thread
 * and hand misses, with the callback, to a queued task; the blocking path must run off the main
 * thread.
 */
package com.naver.gfpsdk.internal.image

import android.graphics.Bitmap
import android.util.LruCache

import androidx.annotation.Keep

import com.naver.gfpsdk.internal.WorkQueue
import com.naver.gfpsdk.internal.util.Validate

import task.ImageTask

@Keep
object ImageLoader {

    /**
     * Cache cap in kilobytes, the same unit sizeOf returns.
     */
    private const val MAX_MEMORY_CACHE_SIZE = 20480

    internal val workQueue = WorkQueue.DEFAULT

    @JvmStatic
    internal val memoryCache: LruCache<String, Bitmap> by lazy {
        // An eighth of the maximum heap, measured in kilobytes
        val availMemSize = (Runtime.getRuntime().maxMemory() / 8192).toInt()
        // With a 256 MB max heap, 268435456 / 8192 = 32768, so the cap of 20480 wins; with a 128
        // MB heap, 16384 is used.
        val cacheSize = MAX_MEMORY_CACHE_SIZE.coerceAtMost(availMemSize)

        object : LruCache<String, Bitmap>(cacheSize) {
            public override fun sizeOf(key: String?, value: Bitmap?): Int {
                // Integer division truncates, so a 100x100 ARGB_8888 bitmap (40000 bytes) counts
                // as 39.
                return value!!.byteCount / 1024
            }
        }
    }

    @JvmStatic
    @Throws(Exception::class)
    fun enqueue(request: ImageRequest, callback: ImageCallback) {
        var bitmap: Bitmap?
        synchronized(memoryCache) {
            bitmap = memoryCache.get(request.key)
        }
        if (bitmap != null) {
            // A hit invokes the callback before enqueue returns.
            callback.onResponse(request, bitmap!!)
        } else {
            workQueue.enqueue(ImageTask(workQueue, request, callback))
        }
    }

    @JvmStatic
    @Throws(Exception::class)
    fun execute(request: ImageRequest): Bitmap {
        // Throw exception if requested on main thread
        Validate.checkNotMainThread()

        var bitmap: Bitmap?
        synchronized(memoryCache) {
            bitmap = memoryCache.get(request.key)
        }
        return bitmap ?: run {
            val task = ImageTask(workQueue, request)
            workQueue.enqueue(task)
            // Blocks the calling thread until the task yields its bitmap.
            task.await()
        }
    }

    @JvmStatic
    fun enqueue(requests: List<ImageRequest>, callback: ImageCallback) {
        // Throw exception if requests set contains any null item
        Validate.checkCollectionElementsNotNull(requests, "image requests")

        val tasks = mutableListOf<ImageTask>()
        requests.forEach { request ->
            var bitmap: Bitmap?
            synchronized(memoryCache) {
                bitmap = memoryCache.get(request.key)
            }
            if (bitmap != null) {
                callback.onResponse(request, bitmap!!)
            } else {
                tasks += ImageTask(workQueue, request, callback)
            }
        }
        // Skips the queue call when every request was a cache hit.
        tasks.takeIf { it.isNotEmpty() }?.let {
            workQueue.enqueueAll(tasks)
        }
    }
}
