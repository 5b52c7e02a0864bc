/*
 * Signs users in with Google Sign-In and reports what happened. Silent login passes the account to
 * a lambda. Interactive login opens the sign-in screen, and the caller must send that screen's
 * result back through onActivityResult; the outcome then reaches resultCallback through
 * handleSignInResult or handleSignInFailure. The login and logout paths assign googleSignInClient,
 * and handleSignInResult later uses it to sign out rejected accounts. An account is accepted only
 * if isAccountValid passes it.
 */
package com.dorvira.alyac.oauth.data.sns.google

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dorvira.alyac.oauth.NativeWrapper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import oauth.OAuthResultCallback
import oauth.SnsOAuthClient

class GoogleOAuth(private val resultCallback: OAuthResultCallback?) : SnsOAuthClient {
    /**
     * handleSignInResult reads this, so a login call must run first; otherwise the lateinit access
     * throws.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Built once per instance on first use, then shared by every client it creates; asks for an ID
     * token and the email.
     */
    private val googleSignInOptions by lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(NativeWrapper.getGoogleServerTokenID())
            .requestEmail()
            .build()
    }

    /**
     * Checks only that a cached account exists; unlike isAccountValid, it ignores expiry and the
     * ID token.
     */
    fun isSignInUser(context: Context) =
        GoogleSignIn.getLastSignedInAccount(context) != null

    /**
     * Only the silent path calls onResult: with the account, or with null on ApiException. An
     * invalid account goes to resultCallback instead.
     */
    fun login(activity: Activity?, silent: Boolean, onResult: (GoogleSignInAccount?) -> Unit) {
        activity ?: return

        if (silent) {
            googleSignInClient =
                GoogleSignIn.getClient(activity.applicationContext, googleSignInOptions)
            googleSignInClient.silentSignIn().addOnCompleteListener(activity) { task ->
                try {
                    val account: GoogleSignInAccount? =
                        task.getResult(ApiException::class.java)

                    if (isAccountValid(account)) {
                        onResult(account)
                    } else {
                        // Clears the cached account that was just rejected.
                        googleSignInClient.signOut()
                        resultCallback?.onError(
                            GoogleOAuthError(
                                Exception("login Account invaild")
                            )
                        )
                    }
                } catch (apiException: ApiException) {
                    onResult(null)
                }
            }
        } else {
            googleSignInClient =
                GoogleSignIn.getClient(activity.applicationContext, googleSignInOptions)
            // The sign-in screen answers through onActivityResult, which reports through
            // resultCallback; onResult is not called then.
            activity.startActivityForResult(googleSignInClient.signInIntent, GOOGLE_REQ_CODE)
        }
    }

    override fun login(activity: Activity) {
        activity ?: return

        val client = GoogleSignIn.getClient(activity.applicationContext, googleSignInOptions)
        activity.startActivityForResult(client.signInIntent, GOOGLE_REQ_CODE)
        // Assigning after launch works because the result only arrives later, through
        // onActivityResult.
        googleSignInClient = client
    }

    override fun logout(activity: Activity) {
        activity ?: return
        // Makes a new client, so logout also works on an instance where login never ran;
        // completion is ignored.
        googleSignInClient = GoogleSignIn.getClient(activity.applicationContext, googleSignInOptions)
        googleSignInClient.signOut()
            .addOnCompleteListener { }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        // Both conditions must hold. For example, requestCode 10001 with RESULT_CANCELED returns
        // false and reports nothing to resultCallback.
        if (resultCode == Activity.RESULT_OK && requestCode == GOOGLE_REQ_CODE) {
            // A failed task reaches both listeners; handleSignInResult returns early, so only
            // handleSignInFailure reports it.
            GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnCompleteListener(this::handleSignInResult)
                .addOnFailureListener(this::handleSignInFailure)

            return true
        }
        return false
    }

    private fun handleSignInResult(task: Task<GoogleSignInAccount>) {
        // A failed task is reported through handleSignInFailure.
        if (!task.isSuccessful) return
        val account = task.getResult(ApiException::class.java)
        if (isAccountValid(account)) {
            // isAccountValid passes only a non-null account with a non-empty ID token, so !!
            // holds; a missing id or email becomes "".
            resultCallback?.onSuccess(
                GoogleOAuthSuccess(
                    account!!.idToken.orEmpty(),
                    account.id.orEmpty(),
                    account.email.orEmpty()
                )
            )
        } else {
            // Uses the client assigned by the login call that launched the sign-in screen.
            googleSignInClient.signOut()
                .addOnCompleteListener { }
            resultCallback?.onError(GoogleOAuthError(Exception("login Account invaild")))
        }
    }

    private fun handleSignInFailure(exception: Exception) {
        exception.toString()
        // Passes the exception on unchanged.
        resultCallback?.onError(GoogleOAuthError(exception))
    }

    companion object {
        const val GOOGLE_REQ_CODE = 10001

        /**
         * Gives false for a null account, an expired account, or a null or empty ID token.
         */
        private fun isAccountValid(account: GoogleSignInAccount?): Boolean {
            return account?.run {
                !isExpired && !idToken.isNullOrEmpty()
            } ?: false
        }
    }
}
