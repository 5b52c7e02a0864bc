/*
 * Shows one stored detection record as a detail page: the record's level picks the top icon,
 * colors, title, warning lines and share button, and the page also shows the time, message
 * content, source app, report button and exclude button. onCreate reads the record id from the
 * arguments, loads the record from SmishingDetectedItems and registers with TaxiRegistry;
 * onCreateView binds the views and draws them through refreshViews. Afterwards onEvent, the click
 * handlers and onResume replace or update mDetectedItem and redraw all or part of the page. The
 * views must be bound before any redraw, and the record must be loaded before the view is built,
 * or the page closes.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.selveza.noti

import action.EventStarter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.glide.AppIconLoader
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView
import com.dorvira.alyac.user_interface.pages.SubPageActivity
import detail.ShowDialogAction
import app.dialog3.DialogType as DialogIds
import app.event.ParamKey as EventParamKey
import app.event.ParamMap as EventParams
import app.event.EventType
import feature.ReportFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.alrito.NotiSelvezaDetectedModel as SmishingDetectedItem
import app.navigation.BasePageFragment
import page.FragmentPage
import intents.ActionType as PageActions
import receiver.EventReceiver
import app.history.NotificationHistoryDb as SmishingDetectedItems
import app.resource.ResourceUtils as ColorResources
import app.action.SenderItemType
import taxi.TaxiDestinationId
import taxi.TaxiPoster
import taxi.TaxiRegistry
import taxi.TaxiRoute
import app.toast.ToastUtils
import app.util4.DateUtils2 as DateFormatUtil
import util.RegionUtil

/**
 * Being an EventReceiver is how refresh requests, report and analysis results and exclude-list
 * changes reach this page, through onEvent.
 */
@FragmentPage(NotiSelvezaDetectedHistoryFragment::class)
class NotiSelvezaDetectedHistoryDetailsPageFragment : BasePageFragment(), EventReceiver {

    /**
     * Stays null only when loading fails, and then the activity is finished. Every later load
     * replaces the whole object, so the isWhiteApp flag from the arguments or events is copied
     * onto each new copy.
     */
    private var mDetectedItem: SmishingDetectedItem? = null

    @BindView(R.id.image_view_icon)
    lateinit var mTopIcon: ShapedBackgroundIconView

    @BindView(R.id.text_view_title)
    lateinit var mTextViewTitle: TextView

    @BindView(R.id.text_view_content)
    lateinit var mTextViewContent: TextView

    /**
     * Holds either the danger warning or the bottom safe label; refreshViews sets its icon, color
     * and text for each level.
     */
    @BindView(R.id.text_view_danger)
    lateinit var mTextViewDangerWarning: TextView

    @BindView(R.id.text_view_time)
    lateinit var mTextViewTime: TextView

    // 위험할 가능성이 있는 링크가 포함되었습니다.
    @BindView(R.id.text_view_doubt_url)
    lateinit var mTextViewDoubtURLWarning: TextView

    // 위힘할 가능성이 있는 단어가 포함되었습니다.
    @BindView(R.id.text_view_doubt_keyword)
    lateinit var mTextViewDoubtWordWarning: TextView

    // 앱 설치를 유도하고 있습니다.
    @BindView(R.id.text_view_doubt_install_apk)
    lateinit var mTextViewDoubtAPKWarning: TextView

    /**
     * Its visibility, enabled state, text, icon and icon alpha are all set in updateReportButton.
     */
    @BindView(R.id.button_report)
    lateinit var mButtonReport: ButtonTypefaceTextView

    @BindView(R.id.button_share)
    lateinit var mButtonShare: ButtonTypefaceTextView

    @BindView(R.id.text_view_app_name)
    lateinit var mAppName: TextView

    @BindView(R.id.image_view_app_icon)
    lateinit var mAppIcon: ImageView

    /**
     * Its text and top icon switch with the record's isWhiteApp flag in updateExcludeButton.
     */
    @BindView(R.id.button_exclude)
    lateinit var mExclude: ButtonTypefaceTextView

    override fun getLayoutResId(): Int {
        return R.layout.fragment_page_noti_selveza_history_details
    }

    override fun getTitleStringId(): Int {
        return R.string.page_title_selveza
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a record id there is nothing to show, so the host activity is closed.
        val arguments = arguments
        if (arguments == null || !arguments.containsKey(EXTRA_SELVEZA_MODEL_ID)) {
            activity?.finish()
            return
        }

        val detectId = arguments.getLong(EXTRA_SELVEZA_MODEL_ID, -1)
        val isWhite = arguments.getBoolean(EXTRA_SELVEZA_MODEL_IS_WHITE, false)
        // The lookup may return null, so the arguments' flag is applied through a safe call before
        // the null check below.
        mDetectedItem = SmishingDetectedItems.getDetectedItem(detectId)
        mDetectedItem?.isWhiteApp = isWhite

        if (mDetectedItem == null) {
            activity?.finish()
            return
        }

        // When the extra is missing, the page counts as opened from a sub page, so the waiting
        // dialog in onCreateView is not shown.
        mSelvezaFrom = arguments.getInt(EXTRA_SELVEZA_FROM, SELVEZA_FROM_SUB_PAGE)
        // Paired with the unregister in onDestroy.
        TaxiRegistry.registerTaxiDestination(TaxiDestinationId.SelvezaDetectedHistoryDetailsPageFragment, this)
    }

    override fun onDestroy() {
        TaxiRegistry.unregisterTaxiDestination(TaxiDestinationId.SelvezaDetectedHistoryDetailsPageFragment, this)
        super.onDestroy()
    }

    /**
     * Read once in onCreateView and then set to SELVEZA_FROM_NONE, so the analysis waiting dialog
     * appears only on the first view creation and not when the view is rebuilt.
     */
    private var mSelvezaFrom = SELVEZA_FROM_SUB_PAGE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class inflates the layout from getLayoutResId; with no layout the page has
        // nothing to bind.
        val rootLayout = super.onCreateView(inflater, container, savedInstanceState) ?: return null

        // Finishing the activity in onCreate does not stop the fragment from reaching this point,
        // so the null record is checked again before any view uses it.
        if (mDetectedItem == null) {
            activity?.finish()
            return rootLayout
        }

        val view = rootLayout
        // Must run before refreshViews, because the lateinit view fields are only set by this
        // binding.
        ButterKnife.bind(this, view)

        val activity = activity
        if (activity is SubPageActivity) {
            activity.showToolbarBottomLine(false)
        }

        refreshViews()

        // For example, a page opened from a notification while the record's analysis is still
        // running shows the waiting message once over the details.
        val isComeFromNotification = mSelvezaFrom == SELVEZA_FROM_NOTIFICATION
        if (isComeFromNotification && mDetectedItem!!.isAnalysisProgressing) {
            showMessageDialog(getString(R.string.selveza_dialog_analysis_waiting_message))
        }

        mSelvezaFrom = SELVEZA_FROM_NONE

        return rootLayout
    }

    override fun onEvent(event: Event) {
        // A refresh request that carries intent extras reloads the record named in those extras.
        // Such a request always returns here, even when the bundle has no id or the record no
        // longer exists.
        if (event.type == EventType.RefreshPageFragment) {
            val params = event.params
            if (params.containsKey(EventParamKey.IntentExtra)) {
                val bundle = params.get(EventParamKey.IntentExtra) as Bundle?
                if (bundle != null && bundle.containsKey(EXTRA_SELVEZA_MODEL_ID)) {
                    val selvezaModelId = bundle.getLong(EXTRA_SELVEZA_MODEL_ID, -1)
                    val refreshedItem = SmishingDetectedItems.getDetectedItem(selvezaModelId)
                    if (refreshedItem != null) {
                        refreshedItem.isWhiteApp = bundle.getBoolean(EXTRA_SELVEZA_MODEL_IS_WHITE, false)
                        mDetectedItem = refreshedItem
                        refreshViews()
                    }
                }
                return
            }
        }
        // Every other event passes only when one of the report or analysis senders sent it, so
        // SelvezaWhiteAppChanged below is handled only from those senders as well.
        if (!event.equalSenderItemType(SenderItemType.NotiSelvezaSendReport) &&
                !event.equalSenderItemType(SenderItemType.NotiSelvezaSendAnalysis)) {
            return
        }

        // A finished report or analysis is ignored unless it belongs to the record on screen. On
        // failure only a toast is shown. On success the event's record replaces the current one,
        // and only the report button is redrawn.
        if (event.type == EventType.SelvezaSendReportFinish ||
                event.type == EventType.SelvezaSendAnalysisFinish) {
            val selvezaModel = event.params.get(EventParamKey.SelvezaSendReportItem) as SmishingDetectedItem?
            if (selvezaModel == null || selvezaModel.id != mDetectedItem!!.id) {
                return
            }
            val isSendReportSuccess = event.params.getBoolean(EventParamKey.SelvezaSendReportSuccess, false)
            if (!isSendReportSuccess) {
                ToastUtils.showToast(context, R.string.selveza_dialog_fail_send_report)
                return
            }

            // 성공 메세지 출력
            ToastUtils.showToast(context, if (event.type == EventType.SelvezaSendAnalysisFinish) R.string.selveza_dialog_success_send_analyze else R.string.selveza_dialog_success_send_report)
            mDetectedItem = selvezaModel
            updateReportButton()
        }
        // Matched by package name, so a change for another app leaves this page alone; only the
        // exclude button is redrawn.
        if (event.type == EventType.SelvezaWhiteAppChanged) {
            val packageName = event.params.getString(EventParamKey.SelvezaWhitePackageName, "")
            val isWhiteApp = event.params.getBoolean(EventParamKey.SelvezaWhiteIsAdded, false)
            if (mDetectedItem != null && mDetectedItem!!.packageName == packageName) {
                mDetectedItem?.isWhiteApp = isWhiteApp
                updateExcludeButton()
            }
        }
    }

    /**
     * The checks run in order: analysis running, then analysis succeeded, then analysis failed,
     * then a report status of 0. A status of 0 opens the send dialog. Any other status, including
     * null, does nothing on click.
     */
    @OnClick(R.id.button_report)
    fun onReport() {
        if (mDetectedItem!!.isAnalysisProgressing) {
            showMessageDialog(getString(R.string.selveza_dialog_analysis_waiting_message))

        } else if (mDetectedItem!!.isAnalysisSuccess) {
            val level = mDetectedItem!!.level
            // Only level 0 counts as safe here; levels 1, 2 and null all show the danger message.
            showMessageDialog(getString(if (level != null && level == 0) R.string.selveza_dialog_analysis_safe_message else R.string.selveza_dialog_analysis_danger_message))

        } else if (mDetectedItem!!.isAnalysisFail) {
            val detectMessage = EventParams()
            detectMessage.put(EventParamKey.DialogId, DialogIds.COMMON_REMOVE_OR_CANCEL)
            detectMessage.put(EventParamKey.CustomDialogMessage, getString(R.string.selveza_dialog_analysis_fail_message))
            detectMessage.put(EventParamKey.CustomDialogNegativeButton, getString(R.string.label_ok))
            detectMessage.put(EventParamKey.CustomDialogPositiveButton, getString(R.string.selveza_dialog_analysis_retry_button))
            // The failure dialog has OK as the negative button and retry as the positive button.
            ShowDialogAction(this).startAction(Event(EventType.OnBtnClicked, detectMessage))

        } else if (mDetectedItem!!.reportStatus == 0) {
            showSendReportDialog()
        }
    }

    @OnClick(R.id.button_share)
    fun onShare() {
        // Only content and level are shared; refreshViews hides the share button for safe records,
        // so normally only doubt or danger records reach here.
        val detectMessage = EventParams(NotiSelvezaDetectedHistoryDetailsPageFragment::class.java)
        detectMessage.put(EventParamKey.SelvezaDetectedContent, mDetectedItem!!.content)
        detectMessage.put(EventParamKey.SelvezaDetectedLevel, mDetectedItem!!.level)
        PageActions.ShareSelvezaMessage.item.startAction(Event(EventType.OnBtnClicked, detectMessage))
    }

    /**
     * Opens the exclude-list dialog for the record's package; the page reflects the result only
     * when a SelvezaWhiteAppChanged event for that package arrives in onEvent.
     */
    @OnClick(R.id.button_exclude)
    fun updateSelvezaApp() {
        if (null == mDetectedItem) {
            return
        }
        val params = EventParams()
        params.put(EventParamKey.SelvezaWhitePackageName,mDetectedItem!!.packageName)
        PageActions.ShowSelvezaWhiteDialog.item.startAction(Event(EventType.OnBtnClicked, params))
    }

    private fun refreshViews() {
        // Everything that depends on the level is reset first, so a redraw after the level changes
        // leaves no warning lines or share button from the old level.
        mTextViewDangerWarning.visibility = View.GONE
        mTextViewDoubtURLWarning.visibility = View.GONE
        mTextViewDoubtWordWarning.visibility = View.GONE
        mTextViewDoubtAPKWarning.visibility = View.GONE
        mButtonShare.visibility = View.VISIBLE
        val level = mDetectedItem!!.level
        // Level 1 is the doubt state. Each cause code turns on one warning line: 2 or 3 shows the
        // link line, 4 shows the keyword line, and 8 or 16 shows the install line. Other codes are
        // ignored and repeated codes do no harm. For example, causes [3, 16] show the link and
        // install lines.
        if (level != null && level == 1) {
            val colorResId = R.color.selveza_doubt_background
            val doubtColor = ColorResources.getColor(context, colorResId)

            mTopIcon.setColor(doubtColor)
            mTopIcon.setImageDrawable(ColorResources.getDrawable(context, R.drawable.ico_cardicon_warning_l))

            mTextViewTitle.text = getString(R.string.selveza_detail_doubt_label)
            mTextViewTitle.setTextColor(doubtColor)

            val causeList: List<Int>? = mDetectedItem!!.causeList

            if (causeList != null && causeList.isNotEmpty()) {
                for (cause in causeList) {
                    when (cause) {
                        2 -> mTextViewDoubtURLWarning.visibility = View.VISIBLE
                        3 -> mTextViewDoubtURLWarning.visibility = View.VISIBLE
                        4 -> mTextViewDoubtWordWarning.visibility = View.VISIBLE
                        8 -> mTextViewDoubtAPKWarning.visibility = View.VISIBLE
                        16 -> mTextViewDoubtAPKWarning.visibility = View.VISIBLE
                    }
                }
            }
        } else if (level != null && level == 2) {
            val colorResId = R.color.selveza_danger
            val dangerColor = ColorResources.getColor(context, colorResId)

            mTextViewDangerWarning.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_small_danger, 0, 0, 0)
            mTextViewDangerWarning.setTextColor(dangerColor)
            mTextViewDangerWarning.setText(R.string.selveza_detail_danger_warning)
            mTextViewDangerWarning.visibility = View.VISIBLE

            mTopIcon.setColor(dangerColor)
            mTopIcon.setImageDrawable(ColorResources.getDrawable(context, R.drawable.ico_cardicon_danger_l))

            mTextViewTitle.text = getString(R.string.selveza_detail_danger_label)
            mTextViewTitle.setTextColor(dangerColor)

        } else { // SAFE
            val colorResId = R.color.guide_green
            val safeColor = ColorResources.getColor(context, colorResId)

            mTopIcon.setColor(safeColor)
            mTopIcon.setImageDrawable(ColorResources.getDrawable(context, R.drawable.ico_cardicon_safe))

            mTextViewTitle.setTextColor(safeColor)
            mTextViewTitle.text = getString(R.string.selveza_detail_safe_label)

            mTextViewDangerWarning.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            mTextViewDangerWarning.setTextColor(safeColor)
            mTextViewDangerWarning.setText(R.string.selveza_detail_bottom_safe_label)
            mTextViewDangerWarning.visibility = View.VISIBLE

            mButtonShare.visibility = View.GONE
        }

        val time = mDetectedItem!!.time
        // The stored time is converted to Long before formatting.
        val timeStr = DateFormatUtil.getBestDateTimePatten(time.toLong(), "yyyy.MM.dd aa hh:mm")
        mTextViewTime.text = timeStr

        mTextViewContent.text = mDetectedItem!!.content

        mAppName.text = mDetectedItem!!.appName
        // The icon is looked up by package name and loaded straight into mAppIcon.
        AppIconLoader.loadAppIconDrawable(context, mDetectedItem!!.packageName, mAppIcon)
        updateReportButton()
        updateExcludeButton()
        mExclude.setOnClickListener { updateSelvezaApp() }
    }

    /**
     * Returns early when the fragment has no context, for example after detaching, because the
     * strings and drawables need it.
     */
    private fun updateExcludeButton () {
        if (context == null) return
        if (mDetectedItem!!.isWhiteApp) {
            mExclude.text = context?.getString(R.string.selveza_dialog_detail_remove_exclude_button)
            mExclude.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context!!,R.drawable.ic_btn_selveza_except), null, null)
        } else {
            mExclude.text = context?.getString(R.string.selveza_dialog_detail_add_exclude)
            mExclude.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context!!,R.drawable.ic_btn_selveza_release), null, null)
        }
    }

    /**
     * The button is disabled only when the report status is 1, so a null status stays enabled. A
     * status of 1 also dims the icon to alpha 0x66 (102 of 255); every other status shows it at
     * full alpha 0xFF.
     */
    private fun updateReportButton() {

        mButtonReport.setVisibility(if (ReportFeature.isCollectible()) View.VISIBLE else View.GONE)
        val reportStatus = mDetectedItem!!.reportStatus
        mButtonReport.setEnabled(reportStatus == null || reportStatus != 1)

        val sendComplate = reportStatus != null && reportStatus == 1
        val drawable: Drawable
        // If analysis can be requested, the failed or request text is shown. Otherwise a positive
        // reportId shows the progress or complete text, and if neither flag is set the previous
        // text stays. A record with no reportId shows the report or sent label, depending on
        // isSendReport.
        if (canRequestAnalysis()) {
            if (mDetectedItem!!.isAnalysisFail) {
                mButtonReport.setText(R.string.selveza_detail_sent_analyse_fail)
            } else {
                mButtonReport.setText(R.string.selveza_detail_sent_analyse_request)
            }
            drawable = ColorResources.getDrawable(context, R.drawable.btn_selveza_alalysis)

        } else {
            drawable = if (mDetectedItem!!.reportId > 0) {
                if (mDetectedItem!!.isAnalysisProgressing) {
                    mButtonReport.setText(R.string.selveza_detail_sent_analyse_progress)
                } else if (mDetectedItem!!.isAnalysisSuccess) {
                    mButtonReport.setText(R.string.selveza_detail_sent_analyse_complete)
                }
                ColorResources.getDrawable(context, R.drawable.btn_selveza_alalysis)
            } else {
                mButtonReport.setText(if (mDetectedItem!!.isSendReport) R.string.selveza_detail_sent_report_label else R.string.selveza_detail_report_label)
                ColorResources.getDrawable(context, if (mDetectedItem!!.isSendReport) R.drawable.btn_selveza_report_complete else R.drawable.btn_selveza_report)
            }
        }

        drawable.alpha = if (sendComplate) 0x66 else 0xFF

        mButtonReport.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
    }

    /**
     * True only when all three hold: the region is Korea, the level is 1, and the analysis has
     * failed or was never requested. For example, a level 2 record returns false even when
     * isNotRequest is set.
     */
    private fun canRequestAnalysis(): Boolean {

        if (!RegionUtil.isKorea()) {
            return false
        }

        val level = mDetectedItem!!.level

        if (level == null || level != 1) {
            return false
        }

        if (mDetectedItem!!.isAnalysisFail || mDetectedItem!!.isNotRequest) {
            return true
        }

        return false
    }

    /**
     * This page handles no item clicks and always returns false.
     */
    override fun onItemClick(view: View, position: Int): Boolean {
        return false
    }

    /**
     * Always returns an empty label, whatever the event or annotation.
     */
    override fun getCustomLabel(eventOrC: Event?, annotation: Annotation?): String? {
        return ""
    }

    /**
     * Always returns no bundle.
     */
    override fun getParameter(eventOrC: Event?, annotation: Annotation?): Bundle? {
        return null
    }

    /**
     * The dialog receives the record's database id and whether analysis may be requested, both
     * read when the dialog is opened.
     */
    private fun showSendReportDialog() {
        val params = EventParams(NotiSelvezaDetectedHistoryDetailsPageFragment::class.java)
        params.put(EventParamKey.DialogInfoDBID, mDetectedItem!!.id)
        params.put(EventParamKey.IsSelvezaAnalysis, canRequestAnalysis())
        PageActions.ShowNotiSelvezaSendReportDialog.item.startAction(Event(EventType.OnBtnClicked, params))
    }

    // Shows the message, asks the page fragments to refresh and leaves this page.
    fun notifyNFinish(message: String, isSuccess: Boolean) {
        ToastUtils.showToast(context, message)
        // The refresh goes to every page fragment on the TaxiRoute.toPageFragments route before
        // this page leaves the back stack.
        TaxiPoster.postTo(EventType.RefreshPageFragment, EventParams(NotiSelvezaDetectedHistoryDetailsPageFragment::class.java), TaxiRoute.toPageFragments)
        popBackStackFragment()
    }

    /**
     * True only for level 2; null and every other level give false.
     */
    fun isDanger(): Boolean {
        val level = mDetectedItem!!.level
        return (level != null && level == 2)
    }

    companion object {
        /**
         * Argument keys read in onCreate and in the refresh branch of onEvent.
         */
        const val EXTRA_SELVEZA_MODEL_ID = "EXTRA_SELVEZA_MODEL_ID"
        const val EXTRA_SELVEZA_MODEL_IS_WHITE = "EXTRA_SELVEZA_MODEL_IS_WHITE"
        const val EXTRA_SELVEZA_FROM = "EXTRA_SELVEZA_FROM"
        const val KAKAO_PACKAGE_NAME = "com.kakao.talk"
        const val LINE_PACKAGE_NAME = "jp.naver.line.android"
        /**
         * Values for EXTRA_SELVEZA_FROM. onCreateView only checks for SELVEZA_FROM_NOTIFICATION
         * and then sets the field to SELVEZA_FROM_NONE.
         */
        const val SELVEZA_FROM_NONE = -1
        const val SELVEZA_FROM_SUB_PAGE = 0
        const val SELVEZA_FROM_NOTIFICATION = 1
        var instanceCount = 0

        /**
         * Needs no fragment reference: it builds a title-less message dialog request, marks it to
         * show in the current activity, and starts it through a new EventStarter.
         */
        @JvmStatic
        private fun showMessageDialog(message: String) {
            val dialogParams = EventParams()
            dialogParams.put(EventParamKey.DialogId, DialogIds.MESSAGE_DIALOG_WITHOUT_TITLE)
            dialogParams.put(EventParamKey.CustomDialogMessage, message)
            dialogParams.put(EventParamKey.DialogShowInCurrentActivity, true)
            EventStarter().startAction(Event(EventType.OnBtnClicked, dialogParams))
        }
    }

    override fun onResume() {
        super.onResume()

        // Dispatchers.Main posts the reload instead of running it inside onResume. Because the
        // coroutine is tied to the view lifecycle, it is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            reloadDetectedItem()
        }
    }

    // Reloads the stored item so that results which arrived while the page was hidden are shown.
    private fun reloadDetectedItem() {
        // With no current record there is nothing to reload.
        val detectedItem = mDetectedItem ?: return
        // If the record is no longer stored, the current copy stays on screen.
        val storedItem = SmishingDetectedItems.getDetectedItem(detectedItem.id) ?: return
        // The exclude flag is kept from the shown copy, because onCreate and onEvent set it on the
        // copy after each load.
        storedItem.isWhiteApp = detectedItem.isWhiteApp
        mDetectedItem = storedItem
        refreshViews()
    }
}
