package com.kakao.ad.logging

import android.util.Log
import com.kakao.ad.report.ErrorReporter

/**
 * Sends each message to ErrorReporter without looking at level.
 */
internal class LogcatLogger : Logger2 {
    private val sink: ErrorReporter = ErrorReporter.getInstance()

    override fun log(level: Int, message: String, throwable: Throwable?) {
        if (throwable == null) {
            sink.report(message)
        } else {
            // The throwable's stack trace goes after a newline so the message stays on the first
            // line.
            sink.report(message + "\n" + Log.getStackTraceString(throwable))
        }
    }
}
