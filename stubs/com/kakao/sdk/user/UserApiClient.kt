// Stand-in for the Kakao login SDK (com.kakao.sdk), which Maven Central doesn't serve: the user API; no Kakao server is reached, so logins end with a "not supported" client error and there is no profile.
package com.kakao.sdk.user

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.model.User

class UserApiClient private constructor() {
    private val handler = Handler(Looper.getMainLooper())

    private fun notSupported() = ClientError(ClientErrorCause.NotSupported, "Kakao login is not available.")

    fun loginWithKakaoTalk(
        context: Context,
        nonce: String? = null,
        channelPublicIds: List<String>? = null,
        serviceTerms: List<String>? = null,
        callback: (token: OAuthToken?, error: Throwable?) -> Unit,
    ) {
        handler.post { callback(null, notSupported()) }
    }

    fun loginWithKakaoAccount(
        context: Context,
        prompts: List<String>? = null,
        loginHint: String? = null,
        nonce: String? = null,
        channelPublicIds: List<String>? = null,
        serviceTerms: List<String>? = null,
        callback: (token: OAuthToken?, error: Throwable?) -> Unit,
    ) {
        handler.post { callback(null, notSupported()) }
    }

    /** No one is logged in, so there is no profile. */
    fun me(callback: (user: User?, error: Throwable?) -> Unit) {
        handler.post { callback(null, notSupported()) }
    }

    /** No one is logged in: logging out succeeds at once. */
    fun logout(callback: (error: Throwable?) -> Unit) {
        handler.post { callback(null) }
    }

    companion object {
        @JvmStatic
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
