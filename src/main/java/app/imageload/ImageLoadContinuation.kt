/*
 * Runs one image request by handing it to an ImageFetcher at index 0 and returning what the fetch
 * chain produces. It uses the owner's imageLoader, the target size and the listener.
 */
package app.imageload

import android.graphics.Bitmap
import app.image.fetch.ImageFetcher
import app.image.request.ImageRequest
import app.image.request.ImageResult
import ui.size.Size2

/**
 * Only whether a placeholder bitmap exists is passed on; the bitmap itself is never read.
 */
internal class ImageLoadContinuation(
    private val request: ImageRequest,
    private val owner: GroupEventSender,
    private val size: Size2,
    private val eventListener: ButtonEventType?,
    private val placeholderBitmap: Bitmap?
) {

    suspend operator fun invoke(): ImageResult {
        // Runs the request through the fetch chain, starting at its first step.
        val fetcher = ImageFetcher(
            request = request,
            imageLoader = owner.imageLoader,
            index = 0,
            imageRequest = request,
            size = size,
            eventListener = eventListener,
            hasPlaceholderBitmap = placeholderBitmap != null
        )
        // The same request serves as both the current and the original request for the first fetch
        // step.
        val imageResult = fetcher.proceed(request)
        return imageResult
    }
}
