package ad.provider

import ads.mediation2.GfpSettings
import com.naver.gfpsdk.VideoAdScheduleParam as AdSchedule
import adconfig.AdPropertiesProvider
import android.net.Uri
import app.common.util.Preconditions
import app.http.HttpMethod
import app.http.HttpUrlBuilder
import app.request.BaseRawRequest as BaseRequest
import app.request.HasRawRequestProperties as Request
import app.request.RequestFactory
import com.naver.gfpsdk.internal.CancellationToken
import app.tasks3.Task2 as Task
import app.tasks3.Tasks2 as Tasks
import com.naver.ads.network.raw.HttpRequestProperties

/**
 * 동영상 광고 스케줄 요청
 */
data class VideoScheduleRequest(
    val videoAdScheduleParam: AdSchedule,
    private val requestCancellationToken: CancellationToken?
) : BaseRequest(requestCancellationToken) {

    /**
     * Built once when the request is created. Later changes to the server URL do not affect an
     * existing request.
     */
    private val rawRequestPropertiesTask: Task = run {
        // Throws if the URL cannot be built. The request then fails at construction, not when it
        // is sent.
        val uri: Uri = Preconditions.checkNotNull(
            HttpUrlBuilder.from(GfpSettings.getGfpServerUrl())
                .addPathSegments(PATH_VAS)
                .addQueryParam(PARAM_AD_SCHEDULE_ID, videoAdScheduleParam.adScheduleId)
                .addQueryParam(PARAM_AD_SCHEDULE_POLICY, videoAdScheduleParam.adSchedulePolicy)
                .addQueryParam(PARAM_CHANNEL_TYPE, videoAdScheduleParam.channelType)
                .addQueryParam(PARAM_DURATION, videoAdScheduleParam.duration)
                .addQueryParam(PARAM_CONTENT_START_OFFSET, videoAdScheduleParam.contentStartOffset)
                .toUri()
        )
        // Wraps the properties in an already-finished task, since nothing here is asynchronous.
        Tasks.forResult(
            HttpRequestProperties.Builder()
                .uri(uri)
                .method(HttpMethod.GET)
                .headers("User-Agent" to AdPropertiesProvider.getUserAgent()).build()
        )
    }

    override fun getRawRequestProperties(): Task = rawRequestPropertiesTask

    companion object {
        const val PATH_VAS: String = "vas"
        const val PARAM_AD_SCHEDULE_ID: String = "vsi"
        const val PARAM_AD_SCHEDULE_POLICY: String = "rl"
        const val PARAM_CHANNEL_TYPE: String = "ct"
        const val PARAM_DURATION: String = "vcl"
        const val PARAM_CONTENT_START_OFFSET: String = "so"
    }

    class VideoScheduleRequestFactory(
        private val videoAdScheduleParam: AdSchedule
    ) : RequestFactory {
        /**
         * Each call builds a new request bound to the given token, so every attempt can be
         * cancelled on its own.
         */
        override fun create(cancellationToken: CancellationToken?): Request {
            return VideoScheduleRequest(
                videoAdScheduleParam,
                cancellationToken
            )
        }
    }
}
