/*
 * Shows the informational-notice agreement page in a WebView, with a button that toggles the
 * user's consent to those pushes. A click runs toggleInformationNoticeConsent, which flips
 * AppSettings.informationNoticeConsent, sends the new state to the device tag and the FCM
 * initializer, stores a timestamp and shows it in a snackbar. updateButtonState then relabels the
 * button. After that, a dialog may offer to turn on the notification channel or app notifications,
 * and its listener calls back into goNotificationChannelSettingPage or goNotificationSettingPage.
 * mButton is assigned in onCreateView, which the lifecycle runs before onViewCreated reads it.
 */
package app.settings2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import app.analytics2.NotificationChannelHelper
import app.core2.UserModeManager
import app.dialog.action.BaseRequestDialog
import app.inappmessage.PushFacade
import app.navigation.BasePageFragment
import app.prefs.AppSettings
import app.snackbar.SnackbarBuilder
import app.util4.VersionChecks
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout
import com.safedk.android.utils.Logger
import app.notification.channel.ItemCategory
import push.fcm.FcmPushInitializer
import app.util4.StringUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 알림 설정
 */

class InformationNoticeFragment : BasePageFragment() {
    /**
     * Both lateinit views are set in onCreateView; onViewCreated only runs when that method
     * returned a view, which is the case in which they were assigned.
     */
    lateinit var mWebView: WebView
    lateinit var mButton: PrimaryProcessButton

    /**
     * Minute precision on a 24-hour clock, formatted with the default locale for the consent
     * snackbar.
     */
    private val dateFormatPattern = "yyyy.MM.dd HH:mm"

    // region Override
    override fun getTitleStringId(): Int = R.string.setting_alarm

    override fun getLayoutResId() = R.layout.fragment_page_external_agree_layout

    override fun getParameter(event: Event?, actionAnnotation: Annotation?): Bundle? = null

    override fun getCustomLabel(event: Event?, actionAnnotation: Annotation?): String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = super.onCreateView(inflater, container, savedInstanceState)

        layout?.let {
            lateinit var mCustomHeaderBar: CustomHeaderBarLayout
            mCustomHeaderBar = it.findViewById(R.id.layout_custom_header_bar)
            mCustomHeaderBar.run {
                setTitle(getString(R.string.setting_alarm_information_notice))
                setOnClickClose { dismiss() }
            }

            mWebView = it.findViewById<WebView>(R.id.webView)
            // Korea mode loads one agreement page, every other mode loads the other.
            val url = if (UserModeManager.INSTANCE.isKorea()) {
                "https://cdn.vendor.example/app-m/push/push_agreement.html"
            } else {
                "https://cdn.vendor.example/app-m/terms_and_privacy/Promotional_Information_Agreement_en_final_261104.html"
            }
            mWebView.loadUrl(url)

            mButton = it.findViewById(R.id.primary_process_button)
            // A bundle without the key reads false and hides the button; with no arguments at all,
            // the inflated visibility is kept.
            arguments?.let { args ->
                val showAgreeBtn = args.getBoolean(EXTRA_SHOW_AGREE_BUTTON)
                mButton.visibility = if (showAgreeBtn) View.VISIBLE else View.GONE
            }
            mButton.setOnClickListener {
                // Toggling first means the relabel and the dialog checks below all read the new
                // consent value.
                toggleInformationNoticeConsent()
                updateButtonState()

                // Channels exist only from Android O, so the channel check is limited to it. The
                // else-if runs whenever this branch does not, including right after consent was
                // withdrawn, whenever app notifications are off.
                if (AppSettings.informationNoticeConsent &&
                    VersionChecks.isOverO() &&
                    !NotificationChannelHelper.isEnabledChannel(
                        requireContext(),
                        ItemCategory.InformationNotice.id
                    )
                ) {
                    MessageBoxDialog.Builder(context)
                        .setMessage(R.string.notification_information_notice_channel_off)
                        .setPositiveButtonTitleResId(R.string.label_turn_on)
                        .setPositiveButtonListener(InformationNoticeChannelListener(this))
                        .setNegativeButtonTitleResId(R.string.label_later)
                        .setNegativeButtonListener(BaseRequestDialog())
                        .show()
                } else if (!NotificationManagerCompat.from(requireContext())
                        .areNotificationsEnabled()
                ) {
                    MessageBoxDialog.Builder(context)
                        .setMessage(R.string.notification_information_notice_app_off)
                        .setPositiveButtonTitleResId(R.string.label_turn_on)
                        .setPositiveButtonListener(NotificationSettingListener(this))
                        .setNegativeButtonTitleResId(R.string.label_later)
                        .setNegativeButtonListener(BaseRequestDialog())
                        .show()
                }
            }
        }
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 버튼 상태를 UI와 동기화합니다.
        updateButtonState()
    }

    // endregion Override
    fun updateButtonState() {
        // Consent given shows a gray cancel-agreement button; no consent shows a green agree
        // button.
        if (AppSettings.informationNoticeConsent) {
            mButton.setResTitle(R.string.label_agree_cancel)
            mButton.setColorType(PrimaryProcessButton.ColorType.Gray)
        } else {
            mButton.setResTitle(R.string.label_agree_ok)
            mButton.setColorType(PrimaryProcessButton.ColorType.Green)
        }
    }

    /**
     * 수신동의 토글 기능
     */
    fun toggleInformationNoticeConsent() {
        // The old value decides which timestamp is written: false to true stores the consent time,
        // true to false the cancel time.
        val wasConsent = AppSettings.informationNoticeConsent
        val newConsent = !wasConsent
        AppSettings.informationNoticeConsent = newConsent

        if (AppSettings.informationNoticeConsent) {
            // The subscription tag is sent as the string "true" or "false", matching the new
            // consent.
            PushFacade.setTag<String>(context!!, PushFacade.DeviceTagKey.TAG_KEY_AD_PUSH_SUBSCRIPTION, "true")
        } else {
            PushFacade.setTag<String>(context!!, PushFacade.DeviceTagKey.TAG_KEY_AD_PUSH_SUBSCRIPTION, "false")
        }

        // One reading serves both the stored timestamp and the FCM report, so the two agree.
        val currentTime = System.currentTimeMillis()
        if (!wasConsent) {
            AppSettings.lastInformationNoticeConsentTime = currentTime
        } else {
            AppSettings.lastInformationNoticeConsentCancelTime = currentTime
        }

        FcmPushInitializer.INSTANCE.sendAdPushConsentInfo(newConsent, currentTime)

        // The snackbar text is the consent or cancel message, a newline, then the timestamp stored
        // just above, formatted with dateFormatPattern.
        if (AppSettings.informationNoticeConsent) {
            val contentDescription = StringUtils.concat(
                StringUtils.concat(getString(R.string.notification_information_notice_consent_ok), "\n"),
                SimpleDateFormat(dateFormatPattern, Locale.getDefault())
                    .format(AppSettings.lastInformationNoticeConsentTime)
            )
            SnackbarBuilder(view).apply {
                text = contentDescription
                imageRes = R.drawable.check_checked_circle_transparent_24
                build().show()
            }

        } else {
            val contentDescription = StringUtils.concat(
                StringUtils.concat(getString(R.string.notification_information_notice_consent_cancel), "\n"),
                SimpleDateFormat(dateFormatPattern, Locale.getDefault())
                    .format(AppSettings.lastInformationNoticeConsentCancelTime)
            )

            SnackbarBuilder(view).apply {
                text = contentDescription
                imageRes = R.drawable.check_checked_circle_transparent_24
                build().show()
            }
        }
    }

    /**
     * Callers must be on API 26 or later; the click handler only offers this path after isOverO.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun goNotificationChannelSettingPage(channel: ItemCategory) {
        NotificationChannelHelper.goNotificationChannelSettingPage(requireContext(), channel)
    }

    fun goNotificationSettingPage() {
        // O and later pass the package through EXTRA_APP_PACKAGE. Lollipop up to API 25 use the
        // app_package and app_uid extras. Older versions fall back to the app details screen
        // addressed by a package: URI.
        val intent = Intent()
        if (VersionChecks.isOverO()) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        } else if (VersionChecks.isOverLollipop()) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", requireContext().packageName) // <=API25
            intent.putExtra("app_uid", requireContext().applicationInfo.uid) // <=API25
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:" + requireContext().packageName)
        }
        // NEW_TASK lets the intent start even from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivitySafely(requireContext(), intent)
    }

    companion object {
        /**
         * Argument key read in onCreateView to decide whether the agree button is visible.
         */
        const val EXTRA_SHOW_AGREE_BUTTON = "EXTRA_SHOW_AGREE_BUTTON"

        /**
         * Writes a fixed debug log line, then does nothing for a null intent and otherwise starts
         * the activity from the given context.
         */
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
