// Stand-in for the Kakao login SDK (com.kakao.sdk), which Maven Central doesn't serve: its entry point; no Kakao server is reached.
package com.kakao.sdk.common

import android.content.Context

object KakaoSdk {
    @Volatile
    var appKey: String? = null
        private set

    @JvmStatic
    fun init(context: Context, appKey: String) {
        this.appKey = appKey
    }
}
