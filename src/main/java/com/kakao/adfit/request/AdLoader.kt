/*
 * Drives ad loading. A subclass builds the typed request, and load queues it and hands it to the
 * caller. The send helpers fire an ad's tracking URLs through the same request queue that
 * RequestQueueProvider returns for a context.
 */
package com.kakao.adfit.request

import android.content.Context
import com.kakao.adfit.ads.AdException
import com.kakao.adfit.report.ErrorReporter

internal abstract class AdLoader<T: AdData, Config: AdConfig2> {
    @Throws(AdException::class)
    abstract fun createRequest(
        config: Config,
        count: Int,
        onResponse: (response: AdResponse<T>) -> Unit,
        onError: (errorCode: Int?, message: String, options: AnalyticsAction2?) -> Unit
    ): AdRequest<T>

    fun load(
        config: Config,
        count: Int,
        onRequest: (AdRequest<T>) -> Unit,
        onResponse: (response: AdResponse<T>) -> Unit,
        onError: (errorCode: Int?, message: String, options: AnalyticsAction2?) -> Unit
    ) {
        try {
            val request = createRequest(
                config = config,
                count = count,
                onResponse = onResponse,
                onError = onError
            )

            // The request is added to the queue before onRequest runs, so the caller always
            // receives a request that is already queued.
            RequestQueueProvider.get(config.context).add(request)

            onRequest(request)
        } catch (e: AdException) {
            // Failures while building the request reach onError with the error's code and null
            // options. For example, code 5 gives the message "request error[5]".
            onError(e.error.errorCode, "request error[${e.error.errorCode}]", null)
        } catch (e: Exception) {
            // Any other exception goes only to ErrorReporter, so the caller gets neither onRequest
            // nor onError.
            ErrorReporter.report(e)
        }
    }

    /**
     * Click URLs are cleared after sending, so a second call for the same ad sends nothing.
     */
    fun sendClickUrls(context: Context, ad: T) {
        sendAndClearUrls(context, ad.clickUrls)
    }

    /**
     * Viewable URLs are cleared the same way, so they are sent at most once per list.
     */
    fun sendViewableUrls(context: Context, ad: T) {
        sendAndClearUrls(context, ad.viewableUrls)
    }

    /**
     * Expose URLs are not cleared, so each call sends them again.
     */
    fun sendExposeUrls(context: Context, ad: T) {
        sendUrls(context, ad.exposeUrls)
    }

    private fun sendAndClearUrls(context: Context, urls: MutableList<String>) {
        sendUrls(context, urls)
        urls.clear()
    }

    private fun sendUrls(context: Context, urls: List<String>) {
        RequestQueueProvider.get(context).sendUrls(urls)
    }
}
