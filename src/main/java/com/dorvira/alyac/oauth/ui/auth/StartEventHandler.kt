package com.dorvira.alyac.oauth.ui.auth

/**
 * Opens the page a start event asks for: the sign-in page for the login, sign-up, account and
 * agreement requests (REFRESH shows it afresh), closes the screen on FINISH and goes back on
 * BACK_PRESSED.
 */
internal class StartEventHandler(private val activity: OAuthActivity) : (OAuthActivity.StartEvent) -> Unit {
    override fun invoke(event: OAuthActivity.StartEvent) {
        when (event) {
            OAuthActivity.StartEvent.LOGIN,
            OAuthActivity.StartEvent.SIGN_IN,
            OAuthActivity.StartEvent.MY_PAGE,
            OAuthActivity.StartEvent.MY_LOGIN_PAGE,
            OAuthActivity.StartEvent.SHOW_AGREEMENT,
            OAuthActivity.StartEvent.REFRESH -> activity.startFragment(OAuthFragment(), isAdd = false)
            OAuthActivity.StartEvent.FINISH -> activity.finish()
            OAuthActivity.StartEvent.BACK_PRESSED -> activity.onBackPressed()
        }
    }
}
