// Stand-in for the Kakao AdFit SDK, which Maven Central doesn't serve: its error reporter, which logs instead of sending to Kakao's servers.
package com.kakao.adfit.report

import android.util.Log
import com.kakao.adfit.common.matrix.MatrixLevel
import com.kakao.adfit.matrix.MatrixLog

object ErrorReporter {
    private const val TAG = "AdFitErrorReporter"

    @JvmStatic
    fun report(throwable: Throwable) {
        Log.w(TAG, "Error reported", throwable)
    }

    @JvmStatic
    fun report(log: MatrixLog) {
        Log.println(
            when (log.level) {
                MatrixLevel.ERROR -> Log.ERROR
                MatrixLevel.WARNING -> Log.WARN
                MatrixLevel.INFO -> Log.INFO
                MatrixLevel.DEBUG -> Log.DEBUG
                else -> Log.VERBOSE
            },
            TAG,
            log.message ?: "null"
        )
    }
}
