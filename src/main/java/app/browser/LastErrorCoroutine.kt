/*
 * Saves the given OAuth error code and description as the last error info, and logs any exception
 * instead of rethrowing it.
 */
package app.browser

import com.navercorp.nid.oauth.activity.NidOAuthBridgeActivity

import ff0.c_2

internal suspend fun NidOAuthBridgeActivity.lastErrorCoroutine(errorCode: String?, errorDesc: String?) {
    try {
        getSetUpOAuthInfo().setUpLastErrorInfo(errorCode, errorDesc)
    } catch (e: Exception) {
        c_2.e("NidOAuthBridgeActivity", "setUpLastErrorInfo error : " + e.message)
    }
}
