package com.naver.ads.video

import app.video.ads.AdErrorCode
import app.video.ads.AdPlaybackAction

/**
 * Base class for Video ad errors.
 */

public open class VideoAdError : Exception {

    /**
     * Code describing the error.
     */
    public val errorCode: AdErrorCode

    /**
     * Type of the error, can be identified by [AdPlaybackAction].
     */
    public val errorType: AdPlaybackAction

    /**
     * @suppress
     */
    internal constructor(
        errorType: AdPlaybackAction,
        errorCode: AdErrorCode,
        message: String?
    ) : super(message) {
        // Every constructor sets both fields. Subclasses fix errorType, for example LOAD in
        // VideoAdLoadError.
        this.errorType = errorType
        this.errorCode = errorCode
    }

    /**
     * @suppress
     */
    internal constructor(
        errorType: AdPlaybackAction,
        errorCode: AdErrorCode,
        cause: Throwable
    ) : super(cause) {
        // With only a cause, Exception takes its message from cause.toString().
        this.errorType = errorType
        this.errorCode = errorCode
    }

    /**
     * @suppress
     */
    internal constructor(
        errorType: AdPlaybackAction,
        errorCode: AdErrorCode,
        message: String?,
        cause: Throwable
    ) : super(message, cause) {
        this.errorType = errorType
        this.errorCode = errorCode
    }

}
