package app.browser

import com.navercorp.nid.oauth.activity.NidOAuthBridgeActivity

//코루틴 콜백
internal suspend fun NidOAuthBridgeActivity.loginStartCoroutine() = startLoginActivity()
