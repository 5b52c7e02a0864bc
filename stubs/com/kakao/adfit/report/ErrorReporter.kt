// Stand-in for the Kakao AdFit SDK, which Maven Central doesn't serve: its error reporter, which logs instead of sending to Kakao's servers.
package com.kakao.adfit.report

import android.util.Log

object ErrorReporter {
    private const val TAG = "AdFitErrorReporter"

    @JvmStatic
    fun report(throwable: Throwable) {
        Log.w(TAG, "Error reported", throwable)
    }
}
