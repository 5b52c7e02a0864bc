/*
 * Reacts to a Boolean on behalf of NidOAuthBridgeActivity, where kind sets its meaning. For kind 0
 * it is the refresh-token outcome. For any other kind it toggles the progress indicator.
 */
package app.browser

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.navercorp.nid.oauth.activity.NidOAuthBridgeActivity

import kotlinx.coroutines.launch

import ff0.c_2
import sf0.b_2

class TokenRefreshCallback(val activity: NidOAuthBridgeActivity, val kind: Int) :
    (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        when (kind) {
            0 -> {
                c_2.d("NidOAuthBridgeActivity", "isSuccessRefreshToken : $b")
                // On success it notifies the registered login callback, if any, and finishes with
                // RESULT_OK. On failure it falls back to starting the login activity.
                if (b) {
                    activity.j().isNotForcedFinish()
                    (af0.f_2.getOauthLoginCallback() as b_2?)?.onSuccess()
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    activity.lifecycleScope.launch {
                        activity.startLoginActivity()
                    }
                }
            }
            else -> {
                // Shows or hides the token progress indicator.
                if (b) activity.q.value.showProgress(ag0.d_2.naveroauthlogin_string_getting_token)
                else   activity.q.value.hideProgress()
            }
        }
    }
}
