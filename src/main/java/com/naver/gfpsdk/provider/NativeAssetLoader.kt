/*
 * Loads a native ad's image and VAST assets in parallel and reports the outcome through a
 * Callback. load creates two tag-keyed maps that are filled by ImageLoader and VastLoader
 * listeners. Those listeners share one AssetLoadTracker sized to the total request count: each
 * success counts down and any failure calls fail. The tracker's overrides then pass the filled
 * maps or an error message to Properties.callback. A loader instance gets past its checks in load
 * at most once.
 */
package com.naver.gfpsdk.provider

import android.graphics.Bitmap
import androidx.annotation.Keep
import com.naver.gfpsdk.Image
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.GfpLogger
import com.naver.gfpsdk.internal.image.ImageCallback
import com.naver.gfpsdk.internal.image.ImageLoader
import com.naver.gfpsdk.internal.image.ImageRequest
import com.naver.gfpsdk.video.internal.vast.VastLoader
import com.naver.gfpsdk.video.internal.vast.VastRequest
import com.naver.gfpsdk.video.internal.vast.VastResult
import com.naver.gfpsdk.video.internal.vast.VastTimeoutException
import loadcount.AsyncLoadCounter
import vastload.VastLoadCallback
import java.util.concurrent.atomic.AtomicBoolean

@Keep
class NativeAssetLoader {

    companion object {
        private const val LOG_TAG = "NativeAssetLoader"

        @JvmStatic
        fun create(): NativeAssetLoader = NativeAssetLoader()
    }

    /**
     * Set by the first load that passes the count check, so later calls on the same instance only
     * log a warning.
     */
    private val executed = AtomicBoolean(false)

    fun load(properties: Properties) {
        // A zero count, for example null imageRequests and a null VAST pair, reports an error
        // before the executed flag is touched, so this instance can still be loaded later.
        if (properties.asyncAssetCount <= 0) {
            properties.callback.onLoadError("Async asset count is less than or equal to zero.")
            return
        }
        if (!executed.compareAndSet(false, true)) {
            GfpLogger.w(LOG_TAG, "Already executed.")
            return
        }
        // Both maps are shared with the listeners that fill them and with the tracker, whose
        // success report wraps these same maps in a Result.
        val imageResults = mutableMapOf<String, Image>()
        val vastResults = mutableMapOf<String, VastResult>()
        val tracker = AssetLoadTracker(properties, imageResults, vastResults, properties.asyncAssetCount)
        // takeIf skips empty lists so no loader is started for them, and an empty list adds
        // nothing to asyncAssetCount.
        properties.imageRequests?.takeIf { it.isNotEmpty() }?.let {
            ImageLoader.enqueue(it, ImageResultListener(tracker, imageResults, this, properties))
        }
        properties.vastRequestsAndEventReporter?.takeIf { it.first.isNotEmpty() }
            ?.let { (vastRequest, eventReporter) ->
                VastLoader.load(vastRequest, eventReporter, VastResultListener(tracker, vastResults))
            }
    }

    @Keep
    interface Callback {
        fun onLoadSucceeded(result: Result)
        fun onLoadError(errorMessage: String)
    }

    @Keep
    data class Properties(
        val imageRequests: List<ImageRequest>?,
        val vastRequestsAndEventReporter: Pair<List<VastRequest>, EventReporter>? = null,
        val imageConverter: (Pair<ImageRequest, Bitmap>) -> Image,
        val callback: Callback
    ) {
        /**
         * Sum of both request lists, for example 2 image requests and 1 VAST request give 3, while
         * a null list counts as 0.
         */
        val asyncAssetCount = (imageRequests?.size ?: 0) + (vastRequestsAndEventReporter?.first?.size ?: 0)
    }

    @Keep
    data class Result(
        val imageResults: Map<String, Image>,
        val vastResults: Map<String, VastResult>
    ) {
        fun getImageResultByTag(tag: String): Image? = imageResults[tag]
        fun getVastResultByTag(tag: String): VastResult? = vastResults[tag]
    }

    private class ImageResultListener(
        private val tracker: AssetLoadTracker,
        private val imageResults: MutableMap<String, Image>,
        private val loader: NativeAssetLoader,
        private val properties: Properties
    ) : ImageCallback {
        override fun onFailure(request: ImageRequest, e: Exception) {
            // Results arriving after the tracker has finished are dropped instead of touching the
            // maps or the counter.
            if (tracker.isFinished()) return
            tracker.fail(e.message)
        }

        override fun onResponse(request: ImageRequest, response: Bitmap) {
            if (tracker.isFinished()) return
            val tag = request.tag
            // A request with a null tag still counts down, so the load can succeed with that image
            // absent from the result map.
            if (tag != null) {
                imageResults[tag] = properties.imageConverter(request to response)
            } else {
                GfpLogger.w(LOG_TAG, "Tag of image request is null.")
            }
            tracker.countDown()
        }
    }

    private class VastResultListener(
        private val tracker: AssetLoadTracker,
        private val vastResults: MutableMap<String, VastResult>
    ) : VastLoadCallback {
        override fun onVastResponse(request: VastRequest, response: VastResult) {
            if (tracker.isFinished()) return
            val tag = request.tag
            if (tag != null) {
                vastResults[tag] = response
            } else {
                GfpLogger.w(LOG_TAG, "Tag of vast request is null.")
            }
            tracker.countDown()
        }

        /**
         * Any VAST error fails the whole load with the exception's message, just as an image
         * failure does.
         */
        override fun onVastError(request: VastRequest, exception: VastTimeoutException) {
            if (tracker.isFinished()) return
            tracker.fail(exception.message)
        }
    }

    /**
     * Ties the AsyncLoadCounter to Properties.callback: reportSuccess builds a Result from the
     * shared maps, and reportError forwards the message.
     */
    private class AssetLoadTracker(
        private val properties: Properties,
        private val imageResults: Map<String, Image>,
        private val vastResults: Map<String, VastResult>,
        count: Int
    ) : AsyncLoadCounter(count) {
        override fun reportSuccess() {
            properties.callback.onLoadSucceeded(Result(imageResults, vastResults))
        }

        override fun reportError(errorMessage: String) {
            properties.callback.onLoadError(errorMessage)
        }
    }
}
