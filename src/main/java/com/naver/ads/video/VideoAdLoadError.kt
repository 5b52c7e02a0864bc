package com.naver.ads.video

import app.video.ads.AdErrorCode
import app.video.ads.AdPlaybackAction

/**
 * A VideoAdLoadError error is sent when an error occurs loading the ad.
 */
public class VideoAdLoadError : VideoAdError {

    /**
     * @suppress
     */
    internal constructor(
        errorCode: AdErrorCode,
        message: String?
    ) : super(AdPlaybackAction.LOAD, errorCode, message)

    /**
     * @suppress
     */
    internal constructor(
        errorCode: AdErrorCode,
        cause: Throwable
    ) : super(AdPlaybackAction.LOAD, errorCode, cause)

    /**
     * @suppress
     */
    internal constructor(
        errorCode: AdErrorCode,
        message: String?,
        cause: Throwable
    ) : super(AdPlaybackAction.LOAD, errorCode, message, cause)
}
