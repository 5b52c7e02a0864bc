package image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.InputStream
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Loads bitmaps off the main thread and hands each result, or the failure, to the callback on the
 * main thread. A request for a collection calls the callback once per request.
 */
object BitmapLoader {
    private val executor: ExecutorService = Executors.newFixedThreadPool(2)
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun enqueue(request: BitmapRequest, callback: BitmapCallback) {
        executor.execute {
            try {
                val bitmap = decode(request)
                mainHandler.post { callback.onResponse(request, bitmap) }
            } catch (e: Exception) {
                mainHandler.post { callback.onFailure(request, e) }
            }
        }
    }

    @JvmStatic
    fun enqueue(requests: Collection<BitmapRequest>, callback: BitmapCallback) {
        requests.forEach { enqueue(it, callback) }
    }

    private fun decode(request: BitmapRequest): Bitmap {
        val uri = request.uri
        val stream: InputStream = when (uri.scheme) {
            null, "file" -> File(uri.path ?: throw IllegalArgumentException("No path: $uri")).inputStream()
            else -> URL(uri.toString()).openStream()
        }
        return stream.use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalStateException("Failed to decode the image: $uri")
    }
}
