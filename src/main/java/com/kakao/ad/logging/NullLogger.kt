/*
 * Implements Logger2 by discarding every message, level and throwable.
 */
package com.kakao.ad.logging

internal class NullLogger : Logger2 {
    private val tag: String = "KakaoAdTracker"
    override fun log(level: Int, message: String, throwable: Throwable?) {
        // Do nothing
    }
}
