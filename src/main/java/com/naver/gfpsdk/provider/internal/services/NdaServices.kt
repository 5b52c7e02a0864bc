/*
 * Builds the caller for the ad mute feedback list, giving it a new request factory plus the
 * optional cancellation token and tags. With JvmOverloads, Java callers can leave out the trailing
 * arguments, which then default to null and an empty map.
 */
package com.naver.gfpsdk.provider.internal.services

import com.naver.gfpsdk.internal.CancellationToken
import com.naver.gfpsdk.provider.internal.services.admute.AdMuteFeedbackCaller
import com.naver.gfpsdk.provider.internal.services.admute.AdMuteFeedbackRequest

object NdaServices {
    /**
     * Creates a caller that requests the ad mute feedback list.
     */
    @JvmStatic
    @JvmOverloads
    internal fun getAdMuteFeedbackCaller(
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = emptyMap()
    ): AdMuteFeedbackCaller =
        AdMuteFeedbackCaller(
            requestFactory = AdMuteFeedbackRequest.Factory(),
            cancellationToken = cancellationToken,
            tags = tags,
        )
}
