package com.dorvira.alyac.oauth.ui.auth

import android.app.AlertDialog
import android.widget.Toast
import com.dorvira.alyac.R
import com.dorvira.alyac.oauth.data.enum_.ErrorString

/** Shows the message a dialog event stands for: a toast after logout, a dialog otherwise. */
internal class DialogEventHandler(private val activity: OAuthActivity) : (OAuthActivity.DialogEvent) -> Unit {
    override fun invoke(event: OAuthActivity.DialogEvent) {
        val message = when (event) {
            OAuthActivity.DialogEvent.ERROR -> ErrorString.ERROR_LOGIN.res
            OAuthActivity.DialogEvent.CHANGE_DEVICE -> R.string.oauth_change_device_message
            OAuthActivity.DialogEvent.NO_PERMISSION_SIGN_UP -> R.string.oauth_no_permission_sign_up_message
            OAuthActivity.DialogEvent.LOGIN_INFO_EXPIRED -> R.string.oauth_login_info_expired_message
            OAuthActivity.DialogEvent.LOGOUT_SUCCESS_TOAST -> {
                Toast.makeText(activity, R.string.oauth_logout_success, Toast.LENGTH_SHORT).show()
                return
            }
        }
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
