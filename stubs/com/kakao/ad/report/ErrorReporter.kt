// Stand-in for the Kakao ad tracker SDK's error reporter (the SDK isn't served): keeps reports in the Android log, sends nothing.
package com.kakao.ad.report

import android.content.Context
import android.util.Log

class ErrorReporter private constructor() {
    @Volatile
    private var started = false

    fun init(context: Context, appKey: String) {
    }

    fun start() {
        started = true
    }

    fun report(throwable: Throwable) {
        if (started) Log.w(TAG, throwable.message, throwable)
    }

    fun report(message: String) {
        if (started) Log.w(TAG, message)
    }

    companion object {
        private const val TAG = "ErrorReporter"
        private val shared = ErrorReporter()

        @JvmStatic
        fun getInstance(): ErrorReporter = shared

        @get:JvmName("instance")
        val instance: ErrorReporter
            get() = shared
    }
}
