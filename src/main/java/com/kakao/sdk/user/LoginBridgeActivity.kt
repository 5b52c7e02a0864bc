/*
 * Android activity that shows a login choice bottom sheet and passes the outcome back to the
 * caller through a ResultReceiver carried in the launching intent. onCreate reads the intent
 * extras, finishes at once if no receiver is present, and shows the sheet only on first creation.
 * The sheet's button callbacks start a Kakao Account or KakaoTalk login through UserApiClient, and
 * every outcome goes through invokeCallbackOnce, so the caller gets at most one result. If the
 * activity is destroyed before any result is sent, onDestroy reports a cancellation. Results
 * travel as Bundles, and the companion's resultReceiver builds the receiver that decodes them back
 * into a token or an error callback.
 */
package com.kakao.sdk.user

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.AuthError
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.common.util.KakaoJson
import com.kakao.sdk.common.util.SdkLog
import com.kakao.sdk.user.model.AccountLoginParams
import com.kakao.sdk.user.model.LoginUiMode
import com.safedk.android.analytics.brandsafety.DetectTouchUtils

internal class LoginBridgeActivity : AppCompatActivity(), LoginBridgeBottomSheetFragment.LoginBridgeListener {
    /**
     * Set only from the "key.result.receiver" parcelable nested in the "key.bundle" extra; when it
     * stays null, onCreate finishes the activity and nothing is ever sent.
     */
    private var resultReceiver: ResultReceiver? = null
    private var accountParams: AccountLoginParams? = null
    private var nonce: String? = null
    private var uiMode: LoginUiMode = LoginUiMode.AUTO
    private var channelPublicIds: List<String>? = null
    private var serviceTerms: List<String>? = null
    /**
     * Guards invokeCallbackOnce so that only one result reaches the caller; onDestroy also reads
     * it to decide whether to report a cancellation.
     */
    private var isCallbackInvoked: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseParameters()
        if (resultReceiver == null) {
            SdkLog.w("LoginBridgeActivity started without ResultReceiver, finishing")
            finish()
            return
        }
        // Only show bottom sheet on first creation, not on configuration changes
        if (savedInstanceState == null) {
            LoginBridgeBottomSheetFragment.newInstance(uiMode).show(supportFragmentManager, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Don't finish() if the activity is being recreated due to configuration changes
        if (isChangingConfigurations) {
            return
        }

        SdkLog.d("Activity destroying, cleaning up")
        if (!isCallbackInvoked && resultReceiver != null) {
            // When the activity is destroyed without a callback having been invoked, it is
            // treated as the user canceling the login process.
            val clientError = ClientError(ClientErrorCause.Cancelled, "Login canceled by user.")
            invokeCallbackOnce(null, clientError)
        }
        finish()
    }

    private fun parseParameters() {
        accountParams = IntentCompat.getParcelableExtra(intent, EXTRA_ACCOUNT_PARAMS, AccountLoginParams::class.java)
        nonce = intent.getStringExtra(EXTRA_NONCE)
        val uiModeString = intent.getStringExtra(EXTRA_UI_MODE)
        // A missing extra, or a name that makes valueOf throw inside runCatching (for example
        // "FOO"), both fall back to AUTO.
        uiMode = uiModeString?.let { runCatching { LoginUiMode.valueOf(it) }.getOrNull() } ?: LoginUiMode.AUTO
        channelPublicIds = intent.getStringArrayListExtra(EXTRA_CHANNEL_PUBLIC_IDS)
        serviceTerms = intent.getStringArrayListExtra(EXTRA_SERVICE_TERMS)
        val bundle = intent.getBundleExtra("key.bundle")
        resultReceiver = bundle?.let {
            BundleCompat.getParcelable(it, "key.result.receiver", ResultReceiver::class.java)
        }
    }

    /**
     * Sends the token if present, otherwise the error. The first call sets the flag, so a later
     * call, such as the cancellation from onDestroy after a login callback, is ignored.
     */
    private fun invokeCallbackOnce(token: OAuthToken?, error: Throwable?) {
        if (!isCallbackInvoked) {
            isCallbackInvoked = true
            when {
                token != null -> sendResult(token)
                error != null -> sendError(error)
            }
        }
    }

    private fun sendResult(token: OAuthToken) {
        val data = Bundle().apply {
            // The token is encoded as a JSON string so it can cross the ResultReceiver, and
            // resultReceiver decodes it with the same KakaoJson instance.
            putString(KEY_OAUTH_TOKEN, KakaoJson.json.encodeToString(token))
        }
        resultReceiver?.send(RESULT_OK, data)
    }

    private fun sendError(error: Throwable) {
        val data = Bundle().apply {
            // parseError switches on this class name to decide how to rebuild the error.
            putString(KEY_ERROR_TYPE, error.javaClass.name)
            when (error) {
                is AuthError -> {
                    // The JSON string is stored through putSerializable, and parseError reads it
                    // back with getString.
                    putSerializable(KEY_ERROR, KakaoJson.json.encodeToString(error))
                }
                is ClientError -> {
                    // Only the cause and the message are sent, and parseError builds a new
                    // ClientError from them.
                    putSerializable(KEY_ERROR_CAUSE, error.reason)
                    putString(KEY_ERROR_MESSAGE, error.message)
                }
                else -> {
                    // Any other Throwable is reduced to its message and reaches the caller as a
                    // plain Throwable.
                    putString(KEY_ERROR_MESSAGE, error.message)
                }
            }
        }
        resultReceiver?.send(RESULT_ERROR, data)
    }

    override fun onAccountButtonClick() {
        SdkLog.d("카카오계정으로 로그인 시도")
        // The callback reports the result and then finishes. By the time onDestroy runs,
        // isCallbackInvoked is already set, so no cancellation follows.
        UserApiClient.instance.loginWithKakaoAccount(
            context = this,
            prompts = accountParams?.prompts,
            loginHint = accountParams?.loginHint,
            nonce = nonce,
            channelPublicIds = channelPublicIds,
            serviceTerms = serviceTerms,
            callback = { token, error ->
                invokeCallbackOnce(token, error)
                finish()
            }
        )
    }

    override fun onTalkButtonClick() {
        SdkLog.d("카카오톡으로 로그인 시도")
        // Same flow as onAccountButtonClick but through KakaoTalk; the account prompts and login
        // hint are not passed here.
        UserApiClient.instance.loginWithKakaoTalk(
            context = this,
            nonce = nonce,
            channelPublicIds = channelPublicIds,
            serviceTerms = serviceTerms,
            callback = { token, error ->
                invokeCallbackOnce(token, error)
                finish()
            }
        )
    }

    override fun onBottomSheetDismissed() {
        SdkLog.d("BottomSheet dismissed, finishing activity")
        // If no login result has been sent yet, the onDestroy that follows reports a Cancelled
        // ClientError.
        finish()
    }

    companion object {
        /**
         * These codes are sent with the result, but resultReceiver ignores them and decides by
         * whether a token decodes.
         */
        private const val RESULT_OK = 200
        private const val RESULT_ERROR = 400

        /**
         * The launcher must set these extra names, while the receiver itself is read from the
         * fixed "key.bundle" and "key.result.receiver" keys.
         */
        internal const val EXTRA_ACCOUNT_PARAMS = "extra_account_params"
        internal const val EXTRA_NONCE = "extra_nonce"
        internal const val EXTRA_UI_MODE = "extra_ui_mode"
        internal const val EXTRA_CHANNEL_PUBLIC_IDS = "extra_channel_public_ids"
        internal const val EXTRA_SERVICE_TERMS = "extra_service_terms"
        /**
         * These Bundle keys are shared by sendResult and sendError on the sending side and by the
         * companion's decoding, so both sides must use the same names.
         */
        internal const val KEY_OAUTH_TOKEN = "key_oauth_token"
        internal const val KEY_ERROR = "key_error"
        internal const val KEY_ERROR_TYPE = "key_error_type"
        internal const val KEY_ERROR_CAUSE = "key_error_cause"
        internal const val KEY_ERROR_MESSAGE = "key_error_message"

        /**
         * Builds the receiver to put in the intent. Because it posts through a main-looper
         * Handler, onReceiveResult, and with it the callback, runs on the main thread.
         */
        internal fun resultReceiver(callback: (token: OAuthToken?, error: Throwable?) -> Unit): ResultReceiver {
            return object : ResultReceiver(Handler(Looper.getMainLooper())) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    if (resultData == null) {
                        val clientError = ClientError(ClientErrorCause.Unknown, "Result data is null")
                        return callback(null, clientError)
                    }
                    // A token that is missing or fails to decode yields null, and the bundle is
                    // then handled as an error.
                    val token = resultData.getString(KEY_OAUTH_TOKEN)?.let {
                        runCatching { KakaoJson.json.decodeFromString<OAuthToken>(it) }.getOrNull()
                    }

                    if (token != null) {
                        callback(token, null)
                    } else {
                        parseError(resultData, callback)
                    }
                }
            }
        }

        private fun parseError(resultData: Bundle, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
            // Chooses a branch by the class name that sendError wrote. For example, ClientError's
            // name leads to a new ClientError built from the stored cause and message.
            when (resultData.getString(KEY_ERROR_TYPE)) {
                AuthError::class.java.name -> {
                    resultData.getString(KEY_ERROR)?.let {
                        val authError = runCatching { KakaoJson.json.decodeFromString<AuthError>(it) }.getOrNull()
                        if (authError != null) {
                            return callback(null, authError)
                        }
                    }
                }
                ClientError::class.java.name -> {
                    val cause = BundleCompat.getSerializable(resultData, KEY_ERROR_CAUSE, ClientErrorCause::class.java)
                    // A missing message falls back to "Unknown client error".
                    val message = resultData.getString(KEY_ERROR_MESSAGE) ?: "Unknown client error"
                    if (cause != null) {
                        return callback(null, ClientError(cause, message))
                    }
                }
                else -> {
                    // Covers any other type name, including a missing one; the message here may be
                    // null.
                    val message = resultData.getString(KEY_ERROR_MESSAGE)
                    return callback(null, Throwable(message))
                }
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Each touch is reported to DetectTouchUtils with the "com.kakao" tag before normal
        // dispatch continues.
        DetectTouchUtils.activityOnTouch(this, "com.kakao", event)
        return super.dispatchTouchEvent(event)
    }
}
