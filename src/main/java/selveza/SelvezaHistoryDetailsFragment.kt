/*
 * Shows the details of one stored notification detection and lets the user report it, share it or
 * toggle the app's exclusion. onCreate loads the item from NotificationHistoryDb using the id
 * passed in the arguments and registers the fragment with EventTaxiHub. onCreateView binds the
 * views and renders the item through bindDetails, which also refreshes the report and exclude
 * buttons. Later events can swap in a fresher item and re-render it: a page refresh, a finished
 * report or analysis send, or a change to the app's exclusion. The fragment unregisters from
 * EventTaxiHub in onDestroy.
 */
package selveza

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.event.event_bus.EventTaxiHub
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView
import com.dorvira.alyac.user_interface.pages.SubPageActivity
import app.action.SenderItemType
import app.dialog.action.BaseRequestDialog
import app.dialog3.DialogType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.glide.AppIconLoader
import app.history.NotificationHistoryDb
import eu.davidea.flexibleadapter.FlexibleAdapter.OnItemClickListener
import app.navigation.BasePageFragment
import app.navigation.FragmentClassRef
import app.notify.CollectibleChecker
import app.resource.ResourceUtils
import app.alrito.NotiSelvezaDetectedModel
import app.toast.ToastUtils
import app.util4.DateUtils2 as DateUtils
import app.util4.LocaleUtils
import event.bus.EventBuses as EventPoster
import event.bus.PageFragmentType
import event.bus.EventTarget as PostDestination
import intents.ActionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@FragmentClassRef(SelvezaHistoryFragment::class)
class SelvezaHistoryDetailsFragment : BasePageFragment(), OnItemClickListener {

    /**
     * Set in onCreate and replaced only with non-null items from onEvent. The binding and button
     * code dereferences it with !!, so it relies on onCreate having finished the activity whenever
     * the lookup returned null.
     */
    internal var detectedItem: NotiSelvezaDetectedModel? = null
    /**
     * Holds the caller's origin only until the first onCreateView, which reads it once and then
     * sets it to SELVEZA_FROM_NONE.
     */
    private var fromSource: Int = 0

    lateinit var mButtonReport: ButtonTypefaceTextView
    lateinit var mButtonShare: ButtonTypefaceTextView
    lateinit var mTopIcon: ShapedBackgroundIconView
    lateinit var mTextViewTitle: TextView
    lateinit var mTextViewTime: TextView
    lateinit var mTextViewContent: TextView
    lateinit var mTextViewDangerWarning: TextView
    lateinit var mTextViewDoubtURLWarning: TextView
    lateinit var mTextViewDoubtWordWarning: TextView
    lateinit var mTextViewDoubtAPKWarning: TextView
    lateinit var mAppIcon: ImageView
    lateinit var mAppName: TextView
    lateinit var mExclude: ButtonTypefaceTextView
    /**
     * The page needs the model id argument and a matching database row, and finishes its host
     * activity if either is missing. The white flag is taken from the arguments and applied over
     * the loaded item. The -1L default never applies because the key's presence is checked first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args == null || !args.containsKey(EXTRA_SELVEZA_MODEL_ID)) {
            activity?.finish()
        } else {
            val modelId = args.getLong(EXTRA_SELVEZA_MODEL_ID, -1L)
            val isWhiteApp = args.getBoolean(EXTRA_SELVEZA_MODEL_IS_WHITE, false)
            detectedItem = NotificationHistoryDb.getDetectedItem(modelId)
            detectedItem?.setWhiteApp(isWhiteApp)
            if (detectedItem != null) {
                fromSource = args.getInt(EXTRA_SELVEZA_FROM, SELVEZA_FROM_SUB_PAGE)
                // Registration happens only when an item was found. onDestroy always unregisters,
                // whether or not this step ran.
                EventTaxiHub.registerTaxiDestination(PageFragmentType.SelvezaDetectedHistoryDetailsPageFragment, this)
            } else {
                activity?.finish()
            }
        }
    }

    /**
     * Returns the base class's inflated layout, or null if there is none. If no item was loaded,
     * it returns the view unbound, because the lateinit views are never assigned on that path.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view == null) {
            return null
        }
        if (detectedItem == null) {
            activity?.finish()
            return view
        }

        mTopIcon = view.findViewById(R.id.image_view_icon)
        mTextViewTitle = view.findViewById(R.id.text_view_title)
        mTextViewTime = view.findViewById(R.id.text_view_time)
        mTextViewContent = view.findViewById(R.id.text_view_content)
        mTextViewDangerWarning = view.findViewById(R.id.text_view_danger)
        mTextViewDoubtURLWarning = view.findViewById(R.id.text_view_doubt_url)
        mTextViewDoubtWordWarning = view.findViewById(R.id.text_view_doubt_keyword)
        mTextViewDoubtAPKWarning = view.findViewById(R.id.text_view_doubt_install_apk)
        mButtonReport = view.findViewById(R.id.button_report)
        mButtonShare = view.findViewById(R.id.button_share)
        mAppIcon = view.findViewById(R.id.image_view_app_icon)
        mAppName = view.findViewById(R.id.text_view_app_name)
        mExclude = view.findViewById(R.id.button_exclude)

        // The three buttons share one listener class and differ only by the index passed in.
        // bindDetails later installs another listener on mExclude with index 3, replacing the one
        // set here.
        mButtonReport.setOnClickListener(ActionClickListener(this, 0))
        mExclude.setOnClickListener(ActionClickListener(this, 1))
        mButtonShare.setOnClickListener(ActionClickListener(this, 2))

        if (activity is SubPageActivity) {
            (activity as SubPageActivity).showToolbarBottomLine(false)
        }

        bindDetails()
        // The waiting dialog appears only when the page was opened from a notification while the
        // item's analysis is still in progress. Because fromSource is reset right after,
        // recreating the view does not show it again.
        if (fromSource == SELVEZA_FROM_NOTIFICATION && detectedItem!!.isAnalysisProgressing) {
            val msg = getString(R.string.selveza_dialog_analysis_waiting_message)
            showMessageDialog(msg)
        }
        fromSource = SELVEZA_FROM_NONE
        return view
    }

    override fun onResume() {
        super.onResume()
        // The collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed. Every resume starts a fresh collection.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { ResumedCollector(this@SelvezaHistoryDetailsFragment).collect() }
    }

    override fun onDestroy() {
        EventTaxiHub.unregisterTaxiDestination(PageFragmentType.SelvezaDetectedHistoryDetailsPageFragment, this)
        super.onDestroy()
    }

    // Shows the message, refreshes the page fragments and leaves this page.
    fun notifyNFinish(message: String, succeeded: Boolean) {
        // The succeeded flag does not change the behaviour, so the message is shown in both cases.
        ToastUtils.showToast(context, message)
        // Other page fragments are told to refresh before this page pops itself off the back
        // stack, so lists showing the item can update.
        EventPoster.postTo(
            EventType.RefreshPageFragment,
            ParamMap(SelvezaHistoryDetailsFragment::class.java),
            PostDestination.toPageFragments
        )
        popBackStackFragment()
    }

    /**
     * Every warning line is hidden and the share button shown first. This makes each rebind, such
     * as after a refresh event, start from the same state rather than keeping lines left on by an
     * earlier item.
     */
    private fun bindDetails() {
        mTextViewDangerWarning.setVisibility(View.GONE)
        mTextViewDoubtURLWarning.setVisibility(View.GONE)
        mTextViewDoubtWordWarning.setVisibility(View.GONE)
        mTextViewDoubtAPKWarning.setVisibility(View.GONE)
        mButtonShare.setVisibility(View.VISIBLE)

        val level = detectedItem!!.level

        // Level 1 is shown as doubtful, 2 as dangerous, anything else as safe.
        if (level == null || level != 1) {
            if (level != null && level == 2) {
                val dangerColor = ResourceUtils.getColor(context, R.color.selveza_danger)
                mTopIcon.setColor(dangerColor)
                mTopIcon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.ico_cardicon_danger_l))
                mTextViewTitle.setTextColor(dangerColor)
                mTextViewTitle.setText(getString(R.string.selveza_detail_danger_label))
                mTextViewDangerWarning.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_small_danger, 0, 0, 0)
                mTextViewDangerWarning.setTextColor(dangerColor)
                mTextViewDangerWarning.setText(R.string.selveza_detail_danger_warning)
                mTextViewDangerWarning.setVisibility(View.VISIBLE)
            } else {
                val safeColor = ResourceUtils.getColor(context, R.color.guide_green)
                mTopIcon.setColor(safeColor)
                mTopIcon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.ico_cardicon_safe))
                mTextViewTitle.setTextColor(safeColor)
                mTextViewTitle.setText(getString(R.string.selveza_detail_safe_label))
                mTextViewDangerWarning.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                mTextViewDangerWarning.setTextColor(safeColor)
                // The safe branch reuses the danger line for its bottom label, with no icon and in
                // the safe colour. It is also the only branch that hides the share button.
                mTextViewDangerWarning.setText(R.string.selveza_detail_bottom_safe_label)
                mTextViewDangerWarning.setVisibility(View.VISIBLE)
                mButtonShare.setVisibility(View.GONE)
            }
        } else {
            // In the doubt branch the danger line stays hidden. Which extra lines appear depends
            // only on the cause list.
            val doubtColor = ResourceUtils.getColor(context, R.color.selveza_doubt_background)
            mTopIcon.setColor(doubtColor)
            mTopIcon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.ico_cardicon_warning_l))
            val doubtLabel = getString(R.string.selveza_detail_doubt_label)
            mTextViewTitle.setText(doubtLabel)
            mTextViewTitle.setTextColor(doubtColor)
            val causes = detectedItem!!.causeList
            if (causes != null && !causes.isEmpty()) {
                // Each cause code turns on its matching warning line.
                for (cause in causes) {
                    // Codes 2 and 3 both show the URL line, 8 and 16 both show the APK line, and 4
                    // shows the keyword line. Other codes show nothing, and repeated codes are
                    // harmless. For example, causes [3, 4, 3] show the URL and keyword lines only.
                    when (cause.toInt()) {
                        2 -> mTextViewDoubtURLWarning.setVisibility(View.VISIBLE)
                        3 -> mTextViewDoubtURLWarning.setVisibility(View.VISIBLE)
                        8 -> mTextViewDoubtAPKWarning.setVisibility(View.VISIBLE)
                        16 -> mTextViewDoubtAPKWarning.setVisibility(View.VISIBLE)
                        4 -> mTextViewDoubtWordWarning.setVisibility(View.VISIBLE)
                    }
                }
            }
        }
        val time = detectedItem!!.time
        // The time is passed as a long along with the pattern to DateUtils.getBestDateTimePatten,
        // which produces the displayed text.
        mTextViewTime.setText(DateUtils.getBestDateTimePatten(time.toLong(), "yyyy.MM.dd aa hh:mm"))
        mTextViewContent.setText(detectedItem!!.content)
        mAppName.setText(detectedItem!!.appName)
        AppIconLoader.loadAppIconDrawable(context, detectedItem!!.packageName, mAppIcon)
        // The buttons are refreshed last so that they reflect whatever item bindDetails was just
        // given.
        updateReportButton()
        updateExcludeButton()
        mExclude.setOnClickListener(ActionClickListener(this, 3))
    }

    /**
     * Does nothing while the fragment has no context. The label and top icon show the
     * remove-exclusion form when the item is a white app, and the add-exclusion form otherwise. It
     * is called from bindDetails and when a white-app change event matches this item's package.
     */
    internal fun updateExcludeButton() {
        val ctx = context
        if (ctx != null) {
            if (detectedItem!!.isWhiteApp) {
                mExclude.setText(ctx.getString(R.string.selveza_dialog_detail_remove_exclude_button))
                mExclude.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(ctx, R.drawable.ic_btn_selveza_except), null, null)
            } else {
                mExclude.setText(ctx.getString(R.string.selveza_dialog_detail_add_exclude))
                mExclude.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(ctx, R.drawable.ic_btn_selveza_release), null, null)
            }
        }
    }

    override fun getTitleStringId() = R.string.page_title_selveza

    override fun getLayoutResId(): Int {
        return R.layout.fragment_page_noti_selveza_history_details
    }

    /**
     * True only when the level is exactly 2, the same test bindDetails uses for the danger
     * styling.
     */
    fun isDanger(): Boolean {
        val level = detectedItem!!.level
        return level != null && level == 2
    }

    /**
     * The dialog receives the item's database id and whether an analysis request is allowed. The
     * send result comes back through onEvent as a finish event.
     */
    fun showSendReportDialog() {
        val params = ParamMap(SelvezaHistoryDetailsFragment::class.java)
        params.put(ParamKey.DialogInfoDBID, detectedItem!!.id)
        params.put(ParamKey.IsSelvezaAnalysis, canSendAnalysis())
        ActionType.ShowNotiSelvezaSendReportDialog.getItem().startAction(Event(EventType.OnBtnClicked, params))
    }

    /**
     * An analysis request is allowed only in the Korea locale, for a level 1 item whose analysis
     * failed or was never requested. For example, a Korean-locale level 2 item returns false.
     */
    private fun canSendAnalysis(): Boolean {
        if (LocaleUtils.isKorea()) {
            val level = detectedItem!!.level
            if (level != null && level == 1 && (detectedItem!!.isAnalysisFail || detectedItem!!.isNotRequest)) {
                return true
            }
        }
        return false
    }

    private fun updateReportButton() {
        // The button is shown only when CollectibleChecker allows collection. A reportStatus of
        // exactly 1 disables it, and any other value or null leaves it enabled.
        mButtonReport.setVisibility(if (CollectibleChecker.INSTANCE.isCollectible()) View.VISIBLE else View.GONE)
        val view = mButtonReport
        val reportStatus = detectedItem!!.reportStatus
        view.setEnabled(reportStatus == null || reportStatus != 1)

        val drawable: Drawable

        // There are three states. An analysis can be sent, with a failed or not-yet-requested
        // label. An analysis already has a reportId, with a progress or complete label. Otherwise
        // the plain report state applies, with a sent or not-sent label and icon.
        if (canSendAnalysis()) {
            if (detectedItem!!.isAnalysisFail) {
                mButtonReport.setText(R.string.selveza_detail_sent_analyse_fail)
            } else {
                mButtonReport.setText(R.string.selveza_detail_sent_analyse_request)
            }
            drawable = ResourceUtils.getDrawable(context, R.drawable.btn_selveza_alalysis)
        } else {
            if (detectedItem!!.reportId > 0) {
                drawable = ResourceUtils.getDrawable(context, R.drawable.btn_selveza_alalysis)
                // If the analysis is neither in progress nor successful, the label is left as it
                // was.
                if (detectedItem!!.isAnalysisProgressing) {
                    mButtonReport.setText(R.string.selveza_detail_sent_analyse_progress)
                } else if (detectedItem!!.isAnalysisSuccess) {
                    mButtonReport.setText(R.string.selveza_detail_sent_analyse_complete)
                }
            } else {
                val reportButton = mButtonReport
                if (detectedItem!!.isSendReport) {
                    reportButton.setText(R.string.selveza_detail_sent_report_label)
                } else {
                    reportButton.setText(R.string.selveza_detail_report_label)
                }
                drawable = ResourceUtils.getDrawable(
                    context,
                    if (detectedItem!!.isSendReport) R.drawable.btn_selveza_report_complete else R.drawable.btn_selveza_report
                )
            }
        }

        // A report that is still being sent shows a dimmed icon.
        val reportStatus1 = detectedItem!!.reportStatus
        // Alpha 102 out of 255 is about 40 percent opacity and is used only while reportStatus
        // equals 1, the same condition that disables the button.
        drawable.setAlpha(if (reportStatus1 == null || reportStatus1 != 1) 255 else 102)
        mButtonReport.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String = ""

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null

    /**
     * Handles three kinds of event in order: a page refresh that carries an IntentExtra bundle,
     * send-finish results, and white-app changes. Any other event is ignored.
     */
    override fun onEvent(event: Event) {
        val type = event.type
        val refreshPageFragment = EventType.RefreshPageFragment

        // A refresh without the model id in its bundle is consumed without effect. A refresh whose
        // id no longer resolves keeps the current item unchanged.
        if (type == refreshPageFragment && event.params.containsKey(ParamKey.IntentExtra)) {
            val bundle = event.params.get(ParamKey.IntentExtra) as Bundle?
            if (bundle != null && bundle.containsKey(EXTRA_SELVEZA_MODEL_ID)) {
                val refreshedItem = NotificationHistoryDb.getDetectedItem(bundle.getLong(EXTRA_SELVEZA_MODEL_ID, -1L))
                if (refreshedItem != null) {
                    refreshedItem.setWhiteApp(bundle.getBoolean(EXTRA_SELVEZA_MODEL_IS_WHITE, false))
                    detectedItem = refreshedItem
                    bindDetails()
                }
                return
            }
            return
        }

        // The send-finish and white-app checks below run only for events whose sender item type is
        // a report send or an analysis send.
        if (event.equalSenderItemType(SenderItemType.NotiSelvezaSendReport) || event.equalSenderItemType(SenderItemType.NotiSelvezaSendAnalysis)) {
            val innerType = event.type
            if (innerType == EventType.SelvezaSendReportFinish || innerType == EventType.SelvezaSendAnalysisFinish) {
                val sendItem = event.params.get(ParamKey.SelvezaSendReportItem) as NotiSelvezaDetectedModel?
                if (sendItem == null || sendItem.id != detectedItem!!.id) {
                    return
                }

                if (event.params.getBoolean(ParamKey.SelvezaSendReportSuccess, false)) {
                    ToastUtils.showToast(
                        context,
                        if (event.type == EventType.SelvezaSendAnalysisFinish) R.string.selveza_dialog_success_send_analyze
                        else R.string.selveza_dialog_success_send_report
                    )
                    // The item carried by the event replaces the current one, so the report button
                    // reflects its new report status and labels.
                    detectedItem = sendItem
                    updateReportButton()
                    return
                }
                // A failure shows the same message for both reports and analyses and leaves the
                // current item unchanged.
                ToastUtils.showToast(context, R.string.selveza_dialog_fail_send_report)
                return
            }

            if (event.type == EventType.SelvezaWhiteAppChanged) {
                val packageName = event.params.getString(ParamKey.SelvezaWhitePackageName, "")
                val isAdded = event.params.getBoolean(ParamKey.SelvezaWhiteIsAdded, false)
                // Only the white flag and the exclude button change here. The rest of the page is
                // not rebound.
                if (detectedItem != null && detectedItem!!.packageName == packageName) {
                    detectedItem?.setWhiteApp(isAdded)
                    updateExcludeButton()
                }
            }
        }
    }

    /**
     * Returning false means item clicks are never handled by this page.
     */
    override fun onItemClick(view: View, position: Int) = false

    companion object {
        /**
         * These are argument and bundle keys. onCreate and the refresh branch of onEvent both read
         * the model id and white flag through them.
         */
        const val EXTRA_SELVEZA_MODEL_ID = "EXTRA_SELVEZA_MODEL_ID"
        const val EXTRA_SELVEZA_MODEL_IS_WHITE = "EXTRA_SELVEZA_MODEL_IS_WHITE"
        const val EXTRA_SELVEZA_FROM = "EXTRA_SELVEZA_FROM"
        const val KAKAO_PACKAGE_NAME = "com.kakao.talk"
        const val LINE_PACKAGE_NAME = "jp.naver.line.android"
        /**
         * These values are for EXTRA_SELVEZA_FROM. SUB_PAGE is the default when the argument is
         * absent, and NONE is what onCreateView leaves behind after reading it.
         */
        const val SELVEZA_FROM_NONE = -1
        const val SELVEZA_FROM_SUB_PAGE = 0
        const val SELVEZA_FROM_NOTIFICATION = 1
        var testCount = 0

        /**
         * Shows a message dialog without a title, set to open in the current activity. It is used
         * for the analysis-waiting notice in onCreateView.
         */
        internal fun showMessageDialog(msg: String) {
            val params = ParamMap()
            params.put(ParamKey.DialogId, DialogType.MESSAGE_DIALOG_WITHOUT_TITLE)
            params.put(ParamKey.CustomDialogMessage, msg)
            params.put(ParamKey.DialogShowInCurrentActivity, true)
            BaseRequestDialog().startAction(Event(EventType.OnBtnClicked, params))
        }
    }

}
