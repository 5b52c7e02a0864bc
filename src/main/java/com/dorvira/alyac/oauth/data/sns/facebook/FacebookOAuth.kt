/*
 * Runs Facebook login and reports the access token, user id, expiry in epoch milliseconds and
 * email through the optional OAuthResultCallback. A callback registered with the shared
 * LoginManager at construction handles a finished login. It then sends an asynchronous Graph me
 * request, and onSuccess fires only when that request completes. login reuses a current unexpired
 * token directly; otherwise it starts the permission dialog, whose result arrives only once the
 * host activity forwards it to onActivityResult.
 */
package com.dorvira.alyac.oauth.data.sns.facebook

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import oauth.OAuthResultCallback
import oauth.SnsOAuthClient

internal class FacebookOAuth(private val resultCallback: OAuthResultCallback?) : SnsOAuthClient {

    /**
     * This is filled only by results passed in through onActivityResult.
     */
    private val callbackManger: CallbackManager = CallbackManager.Factory.create()

    init {
        LoginManager.getInstance().registerCallback(callbackManger, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                result.accessToken.run {
                    // The email needs a second asynchronous request, so success is reported from
                    // its completion callback rather than here.
                    val request = GraphRequest.newMeRequest(this@run) { me, _ ->
                        val email = try {
                            // A missing or unreadable email field becomes an empty string, so
                            // login still succeeds without an email.
                            me?.getString("email") ?: ""
                        } catch (e: Exception) {
                            ""
                        }
                        // expires is a Date, and its time is epoch milliseconds.
                        resultCallback?.onSuccess(
                            FacebookOAuthSuccess(
                                this@run.token,
                                this@run.userId,
                                this@run.expires.time,
                                email
                            )
                        )
                    }
                    val parameter = Bundle().apply {
                        // This limits the Graph response to the email field, the only one read.
                        putString("fields", "email")
                    }
                    request.parameters = parameter
                    request.executeAsync()
                }
            }

            // Cancelling reports neither success nor error, so the caller gets no callback at all.
            override fun onCancel() = Unit

            override fun onError(error: FacebookException) {
                resultCallback?.onError(FacebookOAuthError(error))
            }
        })
    }

    // Builds the result from the access token that is current at call time
    private fun getCurrentAccessToken(email: String): FacebookOAuthSuccess? =
        AccessToken.getCurrentAccessToken()?.let {
            // This returns null when the SDK holds no current token.
            FacebookOAuthSuccess(it.token, it.userId, it.expires.time, email)
        }

    /**
     * The email for a token supplied by the caller goes to the given callback, not to
     * resultCallback, with an empty string when unavailable.
     */
    fun getEmail(accessToken: AccessToken, callback: (String) -> Unit) {
        val request = GraphRequest.newMeRequest(
            accessToken = accessToken,
            callback = { me, _ ->
                val email = try {
                    me?.getString("email") ?: ""
                } catch (e: Exception) {
                    ""
                }
                callback.invoke(email)
            }
        )
        val parameter = Bundle().apply {
            putString("fields", "email")
        }
        request.parameters = parameter
        request.executeAsync()
    }

    override fun login(activity: Activity) {
        val token = AccessToken.getCurrentAccessToken()
        // With no usable token, the interactive flow starts and its result comes later through the
        // callback registered in init.
        if (token == null || token.isExpired) {
            LoginManager.getInstance()
                .logInWithReadPermissions(activity, listOf("email"))
        } else {
            // The token is read again inside the Graph callback through getCurrentAccessToken, so
            // the reported token is whichever one is current when the response arrives.
            AccessToken.getCurrentAccessToken()!!.apply {
                val request = GraphRequest.newMeRequest(
                    accessToken = this,
                    callback = { me, _ ->
                        val email = try {
                            me?.getString("email") ?: ""
                        } catch (e: Exception) {
                            ""
                        }
                        resultCallback?.onSuccess(getCurrentAccessToken(email)!!)

                    }
                )
                val parameter = Bundle().apply {
                    putString("fields", "email")
                }
                request.parameters = parameter
                request.executeAsync()
            }
        }
    }

    /**
     * This clears the SDK login state; activity is not used.
     */
    override fun logout(activity: Activity) =
        LoginManager.getInstance().logOut()


    /**
     * The host must route activity results here, or the registered login callback never fires; the
     * result says whether the result was handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean =
        callbackManger.onActivityResult(requestCode, resultCode, data)
}
