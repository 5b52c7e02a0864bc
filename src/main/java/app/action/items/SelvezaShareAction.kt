/*
 * Shares a detected message as plain text. It reads the detected content and level from the event
 * params and rewrites dots to commas and colons to semicolons inside each URL. It swaps the digits
 * of matching phone numbers for other characters. The result goes into a danger or doubt template
 * chosen by level, and a share chooser with a title from resources opens it. getParameter picks
 * the analytics share parameter by the same level.
 */
package app.action.items

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import analytics.FirebaseEvent
import app.actions.ItemProvider
import app.actions.SuggestionItem
import app.event.EventType
import app.event.ParamKey
import app.home.ComponentHolder
import app.selveza.UrlUtils
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import intents.ActionType
import intents.IntentLauncher
import analytics.AnalyticsEvents
import javax.inject.Inject

@FirebaseEvent(label = "N204_GPush_Battery_B_View")
class SelvezaShareAction : SuggestionItem() {
    @Inject internal lateinit var mContext: Context

    init {
        ComponentHolder.getComponent().inject(this)
    }

    val KAKAO_PACKAGE_NAME = "com.kakao.talk"

    val LINE_PACKAGE_NAME = "jp.naver.line.android"

    override fun isSpecialItem(): Boolean = false

    override fun getItemType(): ItemProvider
        = ActionType.ShareSelvezaMessage

    override fun onEvent(event: Event?) {}

    override fun doStartAction(event: Event?) {
        // Both the content key and the level key must be present; otherwise nothing is shared.
        if (event == null || !event.params.containsKey(ParamKey.SelvezaDetectedContent) || !event.params.containsKey(
                ParamKey.SelvezaDetectedLevel
            )) {
            return
        }
        val content = event.params[ParamKey.SelvezaDetectedContent] as String
        val level = event.params[ParamKey.SelvezaDetectedLevel] as Int

        // Later steps rewrite this copy, while the matcher keeps reading the unchanged content, so
        // each URL found is taken from the original text.
        var extraContent = content
        val urlMatcher = UrlUtils.URL_PATTERN.matcher(content)

        /**
         * url 치환.
         */
        while (urlMatcher.find()) {
            val url = content.substring(urlMatcher.start(), urlMatcher.end())
            extraContent = extraContent.replace(url, url.replace(".", ",").replace(":", ";"))
        }

        val phoneMatcher = Patterns.PHONE.matcher(extraContent)
        var maskedContent = extraContent

        /**
         * 전화번호 치환.
         */
        while (phoneMatcher.find()) {
            val phoneNumber = extraContent.substring(phoneMatcher.start(), phoneMatcher.end())
            // A Patterns.PHONE match is masked only when it also fits one of these formats, e.g.
            // 010-1234-5678 fits the third pattern and 12-34 fits none.
            if (phoneNumber.matches("\\d{10,14}".toRegex())
                || phoneNumber.matches("\\d{3,4}[-\\.\\s]\\d{3,4}".toRegex())
                || phoneNumber.matches("\\d{2,3}[-\\.\\s]\\d{3,4}[-\\.\\s]\\d{4}".toRegex()) // 010-0000-0000
                || phoneNumber.matches("\\d{2,3}-\\d{3}-\\d{4,}\\s(x|(ext))\\d{3,5}".toRegex()) // 내선번호.
                || phoneNumber.matches("\\(\\d{2,3}\\)-\\d{3,4}-\\d{4}".toRegex())
            ) {
                // Each digit 0 to 9 becomes its own escape character, separators stay unchanged,
                // and every occurrence of the number in the text is replaced.
                maskedContent = maskedContent.replace(phoneNumber, phoneNumber.replace("0", "\u24EA")
                    .replace("1", "\u2460")
                    .replace("2", "\u2461")
                    .replace("3", "\u2462")
                    .replace("4", "\u2463")
                    .replace("5", "\u2464")
                    .replace("6", "\u2465")
                    .replace("7", "\u2466")
                    .replace("8", "\u2467")
                    .replace("9", "\u2468")
                )
            }
        }
        var message: String?
        if (level == 2) {
            message = mContext.getString(R.string.recommend_selveza_dialog_message_danger, maskedContent)
        } else {
            message = mContext.getString(R.string.recommend_selveza_dialog_message_doubt, maskedContent)
        }

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.setType("text/plain")
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT)
        shareIntent.putExtra(Intent.EXTRA_TEXT, message)

        val launcher = IntentLauncher(shareIntent, mContext.getString(R.string.dialog_title_share))
        launcher.startAction(Event(EventType.OnBtnClicked))
    }

    /**
     * Returns null when the level key is absent; level 2 gives the danger share parameter, and any
     * other level gives the warning one.
     */
    override fun getParameter(event: Event, annotation: Annotation): Bundle? {
        if (event.params.containsKey(ParamKey.SelvezaDetectedLevel)) {
            val level = event.params[ParamKey.SelvezaDetectedLevel] as Int
            val isDanger = level == 2
            return AnalyticsEvents.INSTANCE.getParam(if (isDanger) "Sm_Danger_Share" else "Sm_Warning_Share")
        }
        return null
    }
}
