/*
 * Sends ad event beacons: each fire method maps to one event type, and reportEvent fetches the
 * trackers registered for that type in two containers. The first container's trackers receive the
 * caller's queries; the second container's trackers get none. Every tracker goes through
 * reportViaTracker, which honours one-time firing, and then reportViaUrl, which builds a GET
 * request with path and query additions and a User-Agent header and enqueues it. ReportCallback
 * logs the outcome and forwards it to the optional EventLogListener.
 */
package com.naver.gfpsdk.internal

import androidx.annotation.Keep
import app.http.HttpMethod
import com.naver.gfpsdk.internal.network.HttpRequestProperties
import com.naver.gfpsdk.internal.services.Caller
import com.naver.gfpsdk.internal.services.DefaultResponse
import com.naver.gfpsdk.internal.services.GfpServices
import com.naver.gfpsdk.internal.services.Response
import com.naver.gfpsdk.internal.util.Validate
import eventtracking.EventTrackerContainer
import networkutil.UriBuilder

@Keep
internal class EventReporter(
    private val gfpEventTrackerContainer: EventTrackerContainer,
    private val providerEventTrackerContainer: EventTrackerContainer,
    private val eventLogListener: EventLogListener?
) {

    companion object {

        private val LOG_TAG = EventReporter::class.java.simpleName
    }

    /**
     * The first container's trackers are sent before the second's, and an empty list for a type
     * sends nothing.
     */
    private fun reportEvent(
        type: com.naver.gfpsdk.internal.services.adcall.a, queries: Map<String, Any?>?
    ) {
        reportViaTrackers(getGfpEventTrackersByType(type), queries)
        reportViaTrackers(getProviderEventTrackersByType(type))
    }

    /**
     * Like each fire method below, this passes queries.o() as the query map together with its own
     * event type.
     */
    fun fireAckImpEvent(queries: f) {
        reportEvent(com.naver.gfpsdk.internal.services.adcall.a.ACK_IMPRESSION, queries.o())
    }

    fun fireAttachedEvent(queries: f) {
        reportEvent(com.naver.gfpsdk.internal.services.adcall.a.ATTACHED, queries.o())
    }

    fun fireClickEvent(queries: f) {
        reportEvent(com.naver.gfpsdk.internal.services.adcall.a.CLICKED, queries.o())
    }

    fun fireCompletedEvent(queries: f) {
        reportEvent(com.naver.gfpsdk.internal.services.adcall.a.COMPLETED, queries.o())
    }

    fun fireLoadErrorEvent(queries: f) {
        reportEvent(com.naver.gfpsdk.internal.services.adcall.a.LOAD_ERROR, queries.o())
    }

    fun fireMutedEvent(queries: f) {
        reportEvent(com.naver.gfpsdk.internal.services.adcall.a.MUTED, queries.o())
    }

    fun fireRenderedImpressionEvent(queries: f) {
        reportEvent(com.naver.gfpsdk.internal.services.adcall.a.RENDERED_IMPRESSION, queries.o())
    }

    fun fireStartErrorEvent(queries: f) {
        reportEvent(com.naver.gfpsdk.internal.services.adcall.a.START_ERROR, queries.o())
    }

    fun fireViewableImpressionEvent(queries: f) {
        reportEvent(com.naver.gfpsdk.internal.services.adcall.a.VIEWABLE_IMPRESSION, queries.o())
    }

    internal fun getGfpEventTrackersByType(
        type: com.naver.gfpsdk.internal.services.adcall.a
    ): List<EventTracker> {
        return gfpEventTrackerContainer.getTrackers(type).toList()
    }

    internal fun getProviderEventTrackersByType(
        type: com.naver.gfpsdk.internal.services.adcall.a
    ): List<EventTracker> {
        return providerEventTrackerContainer.getTrackers(type).toList()
    }

    @JvmOverloads
    fun reportViaTracker(tracker: EventTracker?, queries: Map<String, Any?>? = null) {
        // A null tracker is ignored. The takeIf skips a tracker only when it is both one-time and
        // already fired: a one-time tracker sends while its fired flag is unset, and a repeatable
        // one sends every time.
        tracker ?: return
        tracker
            .takeIf { !it.fired || !it.oneTime }
            ?.let {
                // fire() runs before the URL is checked or sent, so it happens even if the request
                // is then dropped as blank or fails.
                it.fire()
                // revisedUri replaces the original uri whenever it is non-null.
                reportViaUrl(
                    it.revisedUri ?: it.uri, it.postfixPath, queries
                )
            }
    }

    @JvmOverloads
    fun reportViaUrl(
        uri: String,
        postfixPath: String? = "",
        queries: Map<String, Any?>? = null
    ) {
        // A blank uri is logged and dropped without any request.
        val validUrlString = uri.takeIf { it.isNotBlank() }
        if (validUrlString == null) {
            GfpLogger.w(LOG_TAG, "Uri is blank.")
            return
        }
        val builder = UriBuilder.fromString(validUrlString)
        // A null or blank path, including the default empty string, and null or empty queries are
        // skipped, leaving the URL as given.
        postfixPath.takeIf { !it.isNullOrBlank() }?.let {
            builder.appendPaths(it)
        }
        queries
            .takeIf { !it.isNullOrEmpty() }
            ?.let {
                builder.appendQueries(it)
            }
        // The request is only enqueued here; its outcome arrives later through a new
        // ReportCallback.
        GfpServices.getDefaultCaller(
            HttpRequestProperties.Builder()
                .uri(Validate.checkNotNull(builder.build()))
                .method(HttpMethod.GET)
                .headers(
                    "User-Agent" to InternalGfpSdk.getUserProperties().userAgent
                )
                .build()
        ).enqueue(ReportCallback())
    }

    @JvmOverloads
    fun reportViaTrackers(
        trackers: List<EventTracker?>?, queries: Map<String, Any?>? = null
    ) {
        // A null list sends nothing; null entries are dropped inside reportViaTracker.
        trackers?.forEach { tracker -> reportViaTracker(tracker, queries) }
    }

    inner class ReportCallback : Caller.Callback<DefaultResponse?> {

        override fun onFailure(caller: Caller<DefaultResponse?>, exception: Exception) {
            // The uri is read back from the caller's raw request and may be null, in which case
            // the listener receives a null url.
            val uri = caller.rawRequest.result?.properties?.uri
            GfpLogger.w(LOG_TAG, "Failure, Uri=$uri, errorMessage=" + exception.message)
            if (eventLogListener != null) {
                eventLogListener.onLoggedWithDetail(uri?.toString(), exception.message)
            }
        }

        override fun onResponse(
            caller: Caller<DefaultResponse?>,
            @Suppress("UNUSED_PARAMETER") response: Response<DefaultResponse?>
        ) {
            // The response body is ignored; success only logs verbosely and notifies the listener.
            val uri = caller.rawRequest.result?.properties?.uri
            GfpLogger.v(LOG_TAG, "Success, Uri=$uri")
            if (eventLogListener != null) {
                eventLogListener.onLogged(uri?.toString())
            }
        }
    }

    /**
     * onLogged reports a completed request; onLoggedWithDetail reports a failed one, with the
     * exception message as detail.
     */
    interface EventLogListener {

        fun onLogged(url: String?)

        fun onLoggedWithDetail(url: String?, detail: String?)
    }
}
