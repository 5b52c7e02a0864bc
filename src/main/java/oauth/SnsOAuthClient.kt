package oauth

import android.app.Activity
import android.content.Intent

/**
 * One SNS login (Kakao, Naver, Google, Facebook) as the sign-in screens drive it.
 */
interface SnsOAuthClient {
    fun login(activity: Activity)

    fun logout(activity: Activity)

    /** True when the result belonged to this login and was handled. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean
}
