package ad.provider

import adconfig.AdPropertiesProvider
import app.log.Logger2
import androidx.annotation.VisibleForTesting
import app.common.util.Preconditions2
import app.http.HttpMethod
import app.http.HttpUrlBuilder
import app.http.Request2
import app.request.RequestCall
import app.request.RequestCallback
import app.request.RequestResponse
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.gfpsdk.internal.c_2
import com.naver.gfpsdk.internal.q_2

internal class EventSender(
    private val gfpEventTrackerContainer: EventTrackerMap,
    private val providerEventTrackerContainer: EventTrackerMap,
    private val callback: EventSendListener?
) {

    fun trackAd(tracker: c_2?) = sendTracker(tracker, null)

    fun trackAds(list: List<c_2>?) = sendTrackers(list, null)

    fun sendUri(uri: String) = sendUriWithParams(uri, "", null)

    fun sendUriWithPath(uri: String, path: String?) = sendUriWithParams(uri, path, null)

    fun reportAckImpression(queries: q_2) {
        reportEvent(EventTrackerType.ACK_IMPRESSION, queries.q())
    }

    fun reportAttached(queries: q_2) {
        reportEvent(EventTrackerType.ATTACHED, queries.q())
    }

    fun reportClicked(queries: q_2) {
        reportEvent(EventTrackerType.CLICKED, queries.q())
    }

    fun reportClosed(queries: q_2) {
        reportEvent(EventTrackerType.CLOSED, queries.q())
    }

    fun reportCompleted(queries: q_2) {
        reportEvent(EventTrackerType.COMPLETED, queries.q())
    }

    fun reportLoadError(queries: q_2) {
        reportEvent(EventTrackerType.LOAD_ERROR, queries.q())
    }

    fun reportMuted(queries: q_2) {
        reportEvent(EventTrackerType.MUTED, queries.q())
    }

    fun reportRenderedImpression(queries: q_2) {
        reportEvent(EventTrackerType.RENDERED_IMPRESSION, queries.q())
    }

    fun reportStartError(queries: q_2) {
        reportEvent(EventTrackerType.START_ERROR, queries.q())
    }

    fun reportViewableImpression(queries: q_2) {
        reportEvent(EventTrackerType.VIEWABLE_IMPRESSION, queries.q())
    }

    @VisibleForTesting
    fun gfpTrackersFor(type: EventTrackerType): List<c_2> {
        // Returns a copy, so the list handed out is independent of the container.
        return gfpEventTrackerContainer.getTrackersOrEmpty(type).toList()
    }

    @VisibleForTesting
    fun providerTrackersFor(type: EventTrackerType): List<c_2> {
        return providerEventTrackerContainer.getTrackersOrEmpty(type).toList()
    }

    // Query parameters are only appended to the GFP trackers.
    private fun reportEvent(type: EventTrackerType, map: Map<String, Any>?) {
        // GFP trackers are sent before provider trackers for the same event type.
        sendTrackers(gfpTrackersFor(type), map)
        sendTrackers(providerTrackersFor(type), null)
    }

    fun sendTracker(tracker: c_2?, map: Map<String, Any>?) {
        if (tracker == null) return
        // A tracker is skipped when both b() and c() are true; a() is only called on trackers that
        // pass this check.
        val validTracker = if (tracker.b() && tracker.c()) null else tracker
        if (validTracker == null) return

        tracker.a()
        // e() is used when present; f() is only the fallback when e() is null.
        sendUriWithParams(tracker.e() ?: tracker.f(), tracker.d(), map)
    }

    fun sendUriWithParams(uri: String, path: String?, params: Map<String, Any>?) {
        // A blank uri sends nothing and never reaches the listener; it is only logged.
        if (uri.isBlank()) {
            Logger2.w(LOG_TAG, "Uri is blank.")
            return
        }

        val urlBuilder = HttpUrlBuilder.from(uri)

        // The path is appended only when it is non-blank, and query params only when the map is
        // non-empty.
        if (!path.isNullOrBlank()) {
            urlBuilder.addPathSegments(path)
        }
        if (!params.isNullOrEmpty()) {
            urlBuilder.addAllQueryParams(params)
        }

        // Every tracker request is a GET that carries the ad User-Agent header.
        val request = HttpRequestProperties.a_2()
            .uri(Preconditions2.checkNotNull(urlBuilder.toUri()))
            .method(HttpMethod.GET)
            .headers("User-Agent" to AdPropertiesProvider.getUserAgent())
            .build()

        // Sending is asynchronous; the outcome reaches the listener only through ResultCallback.
        AdRequests.createRequest(request).enqueue(ResultCallback())
    }

    fun sendTrackers(list: List<c_2>?, map: Map<String, Any>?) {
        list?.forEach { sendTracker(it, map) }
    }

    inner class ResultCallback : RequestCallback {

        override fun onFailure(caller: RequestCall, exception: Exception) {
            // The uri can be null here, so the listener may receive a null uri string.
            val request = caller.rawRequest.result as Request2?
            val uri = request?.properties?.uri
            Logger2.w(LOG_TAG, "Failure, Uri=$uri, errorMessage=${exception.message}")
            // The listener is optional, and the error message passed to it may be null.
            callback?.onFailure2(uri?.toString(), exception.message)
        }

        override fun onResponse(caller: RequestCall, response: RequestResponse) {
            val request = caller.rawRequest.result as Request2?
            val uri = request?.properties?.uri
            Logger2.v(LOG_TAG, "Success, Uri=$uri")
            callback?.onSuccess(uri?.toString())
        }
    }

    companion object {

        private val LOG_TAG = EventSender::class.java.simpleName
    }
}
