/*
 * Passes the request factory, token and tags up to the base caller and converts the response body
 * into a feedback response.
 */
package com.naver.gfpsdk.provider.internal.services.admute

import com.naver.gfpsdk.internal.CancellationToken
import com.naver.gfpsdk.internal.services.BaseCaller
import org.json.JSONObject

internal class AdMuteFeedbackCaller(
    requestFactory: AdMuteFeedbackRequest.Factory,
    cancellationToken: CancellationToken?,
    tags: Map<Any, Any>
) : BaseCaller<AdMuteFeedbackResponse>(
    requestFactory = requestFactory,
    cancellationToken = cancellationToken,
    tags = tags
) {
    /**
     * Body text that is not a JSON object makes the JSONObject constructor throw here, outside the
     * parser's own null-returning failure handling.
     */
    override fun unmarshalResponseBody(body: String): AdMuteFeedbackResponse? =
        AdMuteFeedbackResponse.createFromJSONObject(JSONObject(body))
}
