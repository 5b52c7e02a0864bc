package com.naver.ads.video

import app.video.ads.AdErrorCode
import app.video.ads.AdPlaybackAction

/**
 * A VideoAdPlayError error is sent when an error occurs playing the ad.
 */
public class VideoAdPlayError : VideoAdError {

    /**
     * @suppress
     */
    internal constructor(
        errorCode: AdErrorCode,
        message: String?
    ) : super(AdPlaybackAction.PLAY, errorCode, message)

    /**
     * @suppress
     */
    internal constructor(
        errorCode: AdErrorCode,
        cause: Throwable
    ) : super(AdPlaybackAction.PLAY, errorCode, cause)

    /**
     * @suppress
     */
    internal constructor(
        errorCode: AdErrorCode,
        message: String?,
        cause: Throwable
    ) : super(AdPlaybackAction.PLAY, errorCode, message, cause)
}
