package com.kakao.ad.logging

import android.util.Log
import com.kakao.ad.report.ErrorReporter

/**
 * Writes each message to the device log at its level.
 */
internal class LogcatLogger : Logger2 {
    private val sink: ErrorReporter = ErrorReporter.getInstance()
    private val tag: String = "LogcatLogger"

    override fun log(level: Int, message: String, throwable: Throwable?) {
        // The SDK's levels are bit flags (2, 4, 8, 16, 32), not Android log priorities.
        val priority = when (level) {
            2 -> Log.VERBOSE
            4 -> Log.DEBUG
            8 -> Log.INFO
            16 -> Log.WARN
            else -> Log.ERROR
        }
        if (throwable == null) {
            Log.println(priority, tag, message)
        } else {
            // The throwable's stack trace goes after a newline so the message stays on the first
            // line.
            Log.println(priority, tag, message + "\n" + Log.getStackTraceString(throwable))
        }
    }
}
