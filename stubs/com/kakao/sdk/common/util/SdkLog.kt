// Stand-in for the Kakao login SDK (com.kakao.sdk), which Maven Central doesn't serve: its log.
package com.kakao.sdk.common.util

import android.util.Log

object SdkLog {
    private const val TAG = "KakaoSdk"

    fun d(message: Any?) {
        Log.d(TAG, message.toString())
    }

    fun w(message: Any?) {
        Log.w(TAG, message.toString())
    }
}
