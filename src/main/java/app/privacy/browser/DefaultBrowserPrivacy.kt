package app.privacy.browser

import android.content.Context
import privacy.PrivacyPackage
import com.dorvira.alyac.R
import java.text.NumberFormat
import healthcheck.PreInstaller
import safety.issue.CountIssue

/**
 * The history issue passed here must have a CountIssue evaluator, because getDescString casts it
 * and would throw ClassCastException otherwise.
 */
class DefaultBrowserPrivacy : PrivacyAppInfo(
    PrivacyPackage.Chrome, 0, 0,
    PreInstaller.DefaultBrowserHistoryExist
){
    fun getTitleString(context: Context): String = context.getString(
        R.string.privacy_default_browser_title)

    // The history count is read from the issue's evaluator each time the text is built
    fun getDescString(context: Context): String = context.getString(
        R.string.privacy_default_browser_desc,
        NumberFormat.getInstance().format(
            (PreInstaller.DefaultBrowserHistoryExist.evaluator as CountIssue).count))
}
