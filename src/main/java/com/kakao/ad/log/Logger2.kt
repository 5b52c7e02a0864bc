/*
 * Routes log calls to a fixed list of sinks, each method mapping to one numeric level before the
 * shared dispatch.
 */
package com.kakao.ad.log

import com.kakao.ad.logging.Logger2 as LogSink
import com.kakao.ad.logging.LogcatLogger
import com.kakao.ad.logging.NullLogger

// Fans each message out to every registered sink, tagged with a bit-flag level.
internal object Logger2 {

    private var sinks: List<LogSink> =
        listOf(
            NullLogger(),
            LogcatLogger(),
        )

    /**
     * Levels double with severity: verbose 2, debug 4, info 8, warning 16, error 32, so each is a
     * distinct bit.
     */
    fun logWarning(message: String, throwable: Throwable? = null) = log(16, message, throwable)

    fun logVerbose(message: String, throwable: Throwable? = null) = log(2, message, throwable)

    fun logInfo(message: String, throwable: Throwable? = null) = log(8, message, throwable)

    fun logError(message: String, throwable: Throwable? = null) = log(32, message, throwable)

    fun debug(message: String, throwable: Throwable? = null) = log(4, message, throwable)

    /**
     * Sinks run in list order on the caller's thread; a sink that throws stops the ones after it.
     */
    private fun log(level: Int, message: String, throwable: Throwable?) {
        sinks.forEach { it.log(level, message, throwable) }
    }
}
