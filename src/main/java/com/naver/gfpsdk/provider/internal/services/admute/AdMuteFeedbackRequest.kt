/*
 * Describes the ad mute feedback request as a GET to the feedback URI from Gfp.Api, and the
 * factory creates one request per cancellation token.
 */
package com.naver.gfpsdk.provider.internal.services.admute

import android.net.Uri
import com.naver.gfpsdk.Gfp
import com.naver.gfpsdk.internal.CancellationToken
import com.naver.gfpsdk.internal.deferred.Deferred
import app.http.HttpMethod
import com.naver.gfpsdk.internal.network.HttpRequestProperties
import com.naver.gfpsdk.internal.services.BaseRequest
import com.naver.gfpsdk.internal.services.Request

internal data class AdMuteFeedbackRequest(
    override val cancellationToken: CancellationToken?
) : BaseRequest(cancellationToken) {
    internal class Factory : Request.Factory {
        override fun create(cancellationToken: CancellationToken?): Request =
            AdMuteFeedbackRequest(cancellationToken)
    }

    /**
     * Runs once, when the request is constructed, and fills the completion source from the base
     * request with the built properties.
     */
    override val rawRequestProperties: Deferred<HttpRequestProperties> =
        with(rawRequestPropertiesDcs) {
            // A deferred that is already complete is left as it is, so an earlier result is never
            // overwritten.
            if (!deferred.isComplete) {
                trySetResult(
                    HttpRequestProperties.Builder()
                        .uri(Uri.parse(Gfp.Api.getGfpFeedbackUri()))
                        .method(HttpMethod.GET)
                        .build()
                )
            }

            // The same deferred is returned whether or not this initializer set it.
            deferred
        }
}
