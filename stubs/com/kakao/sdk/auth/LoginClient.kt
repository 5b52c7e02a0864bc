// Stand-in for the Kakao login SDK (com.kakao.sdk), which Maven Central doesn't serve: the login entry point; sign-in is not available, so every login ends with a "not supported" client error.
package com.kakao.sdk.auth

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause

class LoginClient private constructor() {

    /** KakaoTalk sign-in needs the KakaoTalk app and Kakao's servers: never available here. */
    fun isKakaoTalkLoginAvailable(context: Context): Boolean = false

    fun loginWithKakaoTalk(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        notSupported(callback)
    }

    fun loginWithKakaoAccount(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        notSupported(callback)
    }

    companion object {
        @JvmStatic
        val instance: LoginClient by lazy { LoginClient() }

        internal fun notSupported(callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
            Handler(Looper.getMainLooper()).post {
                callback(null, ClientError(ClientErrorCause.NotSupported, "Kakao login is not available."))
            }
        }
    }
}
