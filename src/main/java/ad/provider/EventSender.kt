/*
 * Sends ad tracking pings as HTTP GET requests and passes each outcome to an optional listener.
 * Each report method picks the trackers for one event type from two tracker maps and sends them
 * through sendTracker, which applies the one-time rule and hands the uri to sendUriWithParams.
 * sendUriWithParams builds the final URL from the uri, an optional path and optional query
 * parameters, then enqueues the request. A ResultCallback logs each result and forwards the
 * request's uri to the listener.
 */
package ad.provider

import adconfig.AdPropertiesProvider
import app.log.Logger2
import androidx.annotation.VisibleForTesting
import app.common.util.Preconditions
import app.http.HttpMethod
import app.http.HttpUrlBuilder
import app.http.HttpRequest
import app.request.RequestCall
import app.request.RequestCallback
import app.request.RequestResponse
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.gfpsdk.internal.EventTracker
import com.naver.gfpsdk.internal.EventReporterQueries

internal class EventSender(
    private val gfpEventTrackerContainer: EventTrackerMap,
    private val providerEventTrackerContainer: EventTrackerMap,
    private val callback: EventLogListener?
) {

    /**
     * These entry points pass a null map, so no query parameters are added; only the report
     * methods attach queries.
     */
    fun trackAd(tracker: EventTracker?) = sendTracker(tracker, null)

    fun trackAds(list: List<EventTracker>?) = sendTrackers(list, null)

    /**
     * An empty path is blank, so sendUriWithParams adds no path segment and requests the uri as
     * given.
     */
    fun sendUri(uri: String) = sendUriWithParams(uri, "", null)

    fun sendUriWithPath(uri: String, path: String?) = sendUriWithParams(uri, path, null)

    fun reportAckImpression(queries: EventReporterQueries) {
        // The report methods differ only in the event type; queries.toLoggingMap() supplies the
        // query parameters for the GFP trackers of that type.
        reportEvent(TrackingEvent.ACK_IMPRESSION, queries.toLoggingMap())
    }

    fun reportAttached(queries: EventReporterQueries) {
        reportEvent(TrackingEvent.ATTACHED, queries.toLoggingMap())
    }

    fun reportClicked(queries: EventReporterQueries) {
        reportEvent(TrackingEvent.CLICKED, queries.toLoggingMap())
    }

    fun reportClosed(queries: EventReporterQueries) {
        reportEvent(TrackingEvent.CLOSED, queries.toLoggingMap())
    }

    fun reportCompleted(queries: EventReporterQueries) {
        reportEvent(TrackingEvent.COMPLETED, queries.toLoggingMap())
    }

    fun reportLoadError(queries: EventReporterQueries) {
        reportEvent(TrackingEvent.LOAD_ERROR, queries.toLoggingMap())
    }

    fun reportMuted(queries: EventReporterQueries) {
        reportEvent(TrackingEvent.MUTED, queries.toLoggingMap())
    }

    fun reportRenderedImpression(queries: EventReporterQueries) {
        reportEvent(TrackingEvent.RENDERED_IMPRESSION, queries.toLoggingMap())
    }

    fun reportStartError(queries: EventReporterQueries) {
        reportEvent(TrackingEvent.START_ERROR, queries.toLoggingMap())
    }

    fun reportViewableImpression(queries: EventReporterQueries) {
        reportEvent(TrackingEvent.VIEWABLE_IMPRESSION, queries.toLoggingMap())
    }

    @VisibleForTesting
    fun gfpTrackersFor(type: TrackingEvent): List<EventTracker> {
        // toList returns a list separate from the container, so sending iterates over that list
        // and not over the map's own collection.
        return gfpEventTrackerContainer.getTrackersOrEmpty(type).toList()
    }

    @VisibleForTesting
    fun providerTrackersFor(type: TrackingEvent): List<EventTracker> {
        return providerEventTrackerContainer.getTrackersOrEmpty(type).toList()
    }

    // Query parameters are only appended to the GFP trackers.
    private fun reportEvent(type: TrackingEvent, map: Map<String, Any>?) {
        // GFP trackers are enqueued before provider trackers for the same event.
        sendTrackers(gfpTrackersFor(type), map)
        sendTrackers(providerTrackersFor(type), null)
    }

    fun sendTracker(tracker: EventTracker?, map: Map<String, Any>?) {
        if (tracker == null) return
        // A one-time tracker that has fired is skipped; fire() is only called on trackers that pass
        // this check.
        val validTracker = if (tracker.oneTime && tracker.fired) null else tracker
        if (validTracker == null) return

        // fire() runs before the uri is checked or the request is sent, so it still happens when
        // sendUriWithParams drops a blank uri or the request fails.
        tracker.fire()
        // The revised uri is used when present; uri is only the fallback when it is null.
        sendUriWithParams(tracker.revisedUri ?: tracker.uri, tracker.postfixPath, map)
    }

    fun sendUriWithParams(uri: String, path: String?, params: Map<String, Any>?) {
        // Empty or whitespace-only uris are logged and dropped, and the listener is not notified.
        if (uri.isBlank()) {
            Logger2.w(LOG_TAG, "Uri is blank.")
            return
        }

        val urlBuilder = HttpUrlBuilder.from(uri)

        // A null or blank path and a null or empty map leave the uri unchanged.
        if (!path.isNullOrBlank()) {
            urlBuilder.addPathSegments(path)
        }
        if (!params.isNullOrEmpty()) {
            urlBuilder.addAllQueryParams(params)
        }

        // If the builder yields a null uri, checkNotNull fails here, before any request is
        // created.
        val request = HttpRequestProperties.Builder()
            .uri(Preconditions.checkNotNull(urlBuilder.toUri()))
            .method(HttpMethod.GET)
            .headers("User-Agent" to AdPropertiesProvider.getUserAgent())
            .build()

        // Each request gets its own ResultCallback; as an inner class it reads this sender's
        // callback field.
        AdRequests.createRequest(request).enqueue(ResultCallback())
    }

    fun sendTrackers(list: List<EventTracker>?, map: Map<String, Any>?) {
        // A null list does nothing; every tracker in the list is sent with the same map.
        list?.forEach { sendTracker(it, map) }
    }

    inner class ResultCallback : RequestCallback {

        override fun onFailure(caller: RequestCall, exception: Exception) {
            // The uri is read back from the call's raw request; when that request is null, the
            // listener gets a null uri string.
            val request = caller.rawRequest.getResult() as HttpRequest?
            val uri = request?.properties?.uri
            Logger2.w(LOG_TAG, "Failure, Uri=$uri, errorMessage=${exception.message}")
            callback?.onFailedToLogEvent(uri?.toString(), exception.message)
        }

        override fun onResponse(caller: RequestCall, response: RequestResponse) {
            val request = caller.rawRequest.getResult() as HttpRequest?
            val uri = request?.properties?.uri
            // The response body and status are not read; reaching onResponse is reported as
            // success.
            Logger2.v(LOG_TAG, "Success, Uri=$uri")
            callback?.onSuccessToLogEvent(uri?.toString())
        }
    }

    companion object {

        private val LOG_TAG = EventSender::class.java.simpleName
    }
}
