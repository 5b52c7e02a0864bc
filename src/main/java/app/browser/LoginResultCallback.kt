/*
 * Turns the ActivityResult returned to NidOAuthBridgeActivity into either a login attempt or an
 * error finish. After calling isNotForcedFinish, it reads the result in a coroutine on the
 * activity's lifecycleScope, so that work is cancelled if the scope ends first. A null intent
 * finishes with CLIENT_USER_CANCEL. An intent with no usable code finishes with that intent's
 * error. Otherwise the code, state and error extras go to login. Both kind branches run identical
 * steps.
 */
package app.browser

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.navercorp.nid.oauth.activity.NidOAuthBridgeActivity

import kotlinx.coroutines.launch

// Both kinds handle the returned login result the same way.
class LoginResultCallback(val activity: NidOAuthBridgeActivity, val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                activity.j().isNotForcedFinish()
                val data = result.data
                activity.lifecycleScope.launch action@{
                    if (data==null) {
                        // return@action leaves only the launched coroutine; onActivityResult
                        // itself has already returned by then.
                        activity.finishWithErrorResult(df0.a_2.CLIENT_USER_CANCEL)
                        return@action
                    }
                    val oauthState = data.getStringExtra("oauth_state")
                    val code       = data.getStringExtra("oauth_code")
                    val errorCode  = data.getStringExtra("oauth_error_code")
                    val errorDesc  = data.getStringExtra("oauth_error_desc")
                    val response   = pf0.c_2(code, oauthState, errorCode, errorDesc)
                    // Only a non-empty code leads to login. For example, if oauth_code is "" and
                    // oauth_error_code is set, the intent goes to finishWithErrorResult. The
                    // response built above is then discarded.
                    if (code.isNullOrEmpty()) activity.finishWithErrorResult(data)
                    else activity.login(response)
                }
                // Unit makes each when branch evaluate to Unit rather than to the launched Job.
                Unit
            }
            else -> {
                // Any kind other than 0 lands here and behaves exactly like kind 0.
                activity.j().isNotForcedFinish()
                val data = result.data
                activity.lifecycleScope.launch action@{
                    if (data==null) {
                        activity.finishWithErrorResult(df0.a_2.CLIENT_USER_CANCEL)
                        return@action
                    }
                    val oauthState = data.getStringExtra("oauth_state")
                    val code       = data.getStringExtra("oauth_code")
                    val errorCode  = data.getStringExtra("oauth_error_code")
                    val errorDesc  = data.getStringExtra("oauth_error_desc")
                    val response   = pf0.c_2(code, oauthState, errorCode, errorDesc)
                    if (code.isNullOrEmpty()) activity.finishWithErrorResult(data)
                    else activity.login(response)
                }
                Unit
            }
        }
    }
}
