/*
 * Connects the app's SnsOAuthClient interface to the Naver login SDK. The constructor initializes
 * the SDK, and login chooses between full authentication, a token refresh, or reinitializing and
 * then authenticating, depending on the SDK's current state. A successful login step triggers a
 * profile request. That request combines the profile id and email with the tokens and expiry the
 * SDK has stored into a NaverOAuthSuccess. Failures become a NaverOAuthError, and both kinds of
 * result go to the optional resultCallback.
 */
package com.dorvira.alyac.oauth.data.sns.naver

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.dorvira.alyac.oauth.NativeWrapper

import com.navercorp.nid.NaverIdLoginSDK as NaverLogin

import com.navercorp.nid.oauth.NidOAuthErrorCode as ErrorCode
import com.navercorp.nid.oauth.NidOAuthLogin as ImageComparisonPeriod
import com.navercorp.nid.oauth.OAuthLoginCallback as NaverLoginCallback
import app.auth.AuthState as NaverLoginState

import app.util4.BuildConfigFlags as BuildConfigChecker

import com.navercorp.nid.profile.NidProfileCallback as NaverProfileCallback

import com.navercorp.nid.profile.data.NidProfileResponse as ProfileResponse

import oauth.SnsOAuthClient
import oauth.OAuthResultCallback

class NaverOAuth(
    context: Context,
    private val resultCallback: OAuthResultCallback?,
    private val buildConfigChecker: BuildConfigChecker
) : SnsOAuthClient {
    /**
     * This is created on first use, which is the first token refresh or profile request.
     */
    private val nidOauthLogin: ImageComparisonPeriod by lazy { ImageComparisonPeriod() }

    // True when any of the given values is null.
    private fun isNullData(vararg data: String?) =
        data.any { it == null }

    /**
     * The SDK is set up when the object is constructed, before any login. Developer logging is
     * turned on only for test builds.
     */
    init {
        NaverLogin.showDevelopersLog(buildConfigChecker.isTestBuildConfig())
        NaverLogin.initialize(context, NativeWrapper.getNaverClientID(), NativeWrapper.getNaverClientSecretID(), "ALYAC")
    }

    /**
     * This runs only from a successful login callback, so the SDK already holds the tokens read
     * below. A missing profile is reported as an error, using the response's code and message, or
     * "500" and "Profile error" when those are null.
     */
    private fun callProfileApi() {
        nidOauthLogin.callProfileApi(object : NaverProfileCallback<ProfileResponse> {
            override fun onSuccess(result: ProfileResponse) {
                if (result.profile == null) {
                    resultCallback?.onError(
                            NaverOAuthError(
                                    result.resultCode ?: "500",
                                    result.message ?: "Profile error"
                            )
                    )
                } else if (!isNullData(
                                NaverLogin.getAccessToken(),
                                NaverLogin.getRefreshToken()
                        )
                ) {
                    // Success is reported only when both tokens are non-null, which keeps the !!
                    // assertions from throwing. A null id or email is passed on as an empty
                    // string.
                    resultCallback?.onSuccess(
                            NaverOAuthSuccess(
                                    result.profile?.id ?: "",
                                    NaverLogin.getAccessToken()!!,
                                    NaverLogin.getRefreshToken()!!,
                                    NaverLogin.getExpiresAt(),
                                    result.profile?.email ?: ""
                            )
                    )
                }
            }

            // The HTTP status or SDK error number is turned into the string error code, so 401
            // becomes "401".
            override fun onFailure(httpStatus: Int, message: String) {
                resultCallback?.onError(NaverOAuthError(httpStatus.toString(), message))
            }

            override fun onError(errorCode: Int, message: String) {
                resultCallback?.onError(NaverOAuthError(errorCode.toString(), message))
            }
        })
    }

    override fun login(activity: Activity) {
        loginNaver(activity)
    }

    fun loginNaver(activity: Activity?) {
        // A null activity ends the call without reaching any callback.
        activity ?: return

        val loginCallback: NaverLoginCallback

        loginCallback = object : NaverLoginCallback {
            override fun onSuccess() {
                callProfileApi()
            }

            override fun onFailure(httpStatus: Int, message: String) {
                resultCallback?.onError(NaverOAuthError(httpStatus.toString(), message))
            }

            override fun onError(errorCode: Int, message: String) {
                // Only an access-denied code in the message is passed to resultCallback. A user
                // cancel, or any other error, reports nothing.
                if (ErrorCode.CLIENT_USER_CANCEL.code != message) {
                    if (ErrorCode.SERVER_ERROR_ACCESS_DENIED.code == message) {
                        resultCallback?.onError(NaverOAuthError(errorCode.toString(), message))
                    }
                }
            }
        }

        // NEED_LOGIN and OK both run full authentication. NEED_REFRESH_TOKEN only refreshes, and
        // the same callback then fetches the profile. NEED_INIT repeats the init setup, using the
        // activity as the context, before it authenticates. Any other state does nothing.
        if (NaverLogin.getState() == NaverLoginState.NEED_LOGIN || NaverLogin.getState() == NaverLoginState.OK) {
            NaverLogin.authenticate(activity, loginCallback)
        } else if (NaverLogin.getState() == NaverLoginState.NEED_REFRESH_TOKEN) {
            nidOauthLogin.callRefreshAccessTokenApi(activity, loginCallback)
        } else if (NaverLogin.getState() == NaverLoginState.NEED_INIT) {
            NaverLogin.showDevelopersLog(buildConfigChecker.isTestBuildConfig())
            NaverLogin.initialize(activity, NativeWrapper.getNaverClientID(), NativeWrapper.getNaverClientSecretID(), "ALYAC")
            NaverLogin.authenticate(activity, loginCallback)
        }
    }

    /**
     * The SDK logout is called without using the activity.
     */
    override fun logout(activity: Activity) {
        NaverLogin.logout()
    }

    /**
     * Every activity result is reported as handled, without its arguments being read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean = true

}
