/*
 * Signs a user in with Kakao, trying KakaoTalk app login first when the device supports it and
 * otherwise the Kakao account login, then requests the user profile and hands id, tokens, expiry
 * and email to the optional result callback. The companion's init sets up the SDK once and is
 * expected to run before login. The KakaoTalk path has its own inline handler, which falls back to
 * account login on AuthError, while the account path uses the shared callback field. On both paths
 * ClientError produces no callback, and other failures are wrapped and sent to onError.
 */
package com.dorvira.alyac.oauth.data.sns.kakao

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.kakao.sdk.auth.LoginClient
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.common.model.AuthError
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.user.UserApiClient

import oauth.SnsOAuthClient
import oauth.OAuthResultCallback

class KakaoOAuth(private val resultCallback: OAuthResultCallback?) : SnsOAuthClient {

    companion object {
        private const val appKey = "YOUR_KAKAO_APP_KEY"
        var isInitialized = false

        /**
         * The flag is set only after KakaoSdk.init returns; if it throws, the exception is
         * dropped, the flag stays false, and a later call tries again.
         */
        fun init(context: Context) {
            if (!isInitialized) {
                try {
                    KakaoSdk.init(context, appKey)
                    isInitialized = true
                } catch (e: Exception) {
                }
            }
        }
    }

    private var activity: Activity? = null

    /**
     * Handles account-login results: AuthError and ClientError end silently, any other error goes
     * to onError, and a token leads to a profile request whose result decides the reported id and
     * email.
     */
    private val callback: (OAuthToken?, Throwable?) -> Unit = { token, error ->
        if (error != null) {
            if (error !is AuthError && error !is ClientError) {
                resultCallback?.onError(toKakaoOAuthError(error))
            }
        } else if (token != null) {
            UserApiClient.instance.me { user, error ->
                // The login itself succeeded, so the token is reported even if the profile request failed
                if (error != null) {
                    // If user is null here, user?.id.toString() gives the string "null" as the id,
                    // and the email is sent empty.
                    resultCallback?.onSuccess(
                        toKakaoOAuthSuccess(
                            token,
                            user?.id.toString(),
                            ""
                        )
                    )
                }

                // A missing account email is reported as an empty string.
                user?.let {
                    resultCallback?.onSuccess(
                        toKakaoOAuthSuccess(
                            token,
                            user.id.toString(),
                            user.kakaoAccount?.email ?: ""
                        )
                    )
                }
            }
        }
    }

    private fun toKakaoOAuthError(throwable: Throwable): KakaoOAuthError {
        return KakaoOAuthError(null, null, Exception(throwable))
    }

    private fun toKakaoOAuthSuccess(
        it: OAuthToken,
        userId: String,
        email: String
    ): KakaoOAuthSuccess {
        // The expiry Date is passed on as epoch milliseconds through its time property.
        return KakaoOAuthSuccess(
            userId,
            it.accessToken,
            it.refreshToken,
            it.accessTokenExpiresAt.time,
            email
        )
    }

    override fun login(activity: Activity) {
        this.activity = activity

        if (LoginClient.instance.isKakaoTalkLoginAvailable(activity)) {
            LoginClient.instance.loginWithKakaoTalk(activity) { token, error ->
                if (error != null) {
                    if (error is AuthError) {
                        // KakaoTalk login failed, fall back to the Kakao account login
                        LoginClient.instance.loginWithKakaoAccount(activity, callback = callback)
                    } else if (error !is ClientError) {
                        resultCallback?.onError(toKakaoOAuthError(error))
                    }
                } else if (token != null) {
                    // Same profile lookup as in the shared callback, because this handler receives
                    // the KakaoTalk token itself.
                    UserApiClient.instance.me { user, error ->
                        if (error != null) {
                            resultCallback?.onSuccess(
                                toKakaoOAuthSuccess(
                                    token,
                                    user?.id.toString(),
                                    ""
                                )
                            )
                        }
                        
                        user?.let {
                            resultCallback?.onSuccess(
                                toKakaoOAuthSuccess(
                                    token,
                                    user.id.toString(),
                                    user.kakaoAccount?.email ?: ""
                                )
                            )
                        }
                    }
                }
            }
        } else {
            LoginClient.instance.loginWithKakaoAccount(activity, callback = callback)
        }
    }

    override fun logout(activity: Activity) {
        UserApiClient.instance.logout { }
    }

    /**
     * Neither login path takes its result from here, so no activity result is claimed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        return false
    }

    enum class Not
}
