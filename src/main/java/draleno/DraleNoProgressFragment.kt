/*
 * Drives the screen shown while the DraleNo scan runs, and keeps its results in the
 * DraleNoProgressManager singleton. onCreate resets the manager. Progress events for ScanDraleNo
 * update the label, and the finish event copies the detected and total counts into the manager.
 * next() then uses the manager's flags to choose the result screen. Back presses show a
 * confirmation dialog until DraleNoDialogListener sets mIsExitRequested. While the fragment is not
 * resumed, summary updates schedule a progress notification through mHandler, and the shared
 * stopScan clears the Running state and both notifications.
 */
package draleno

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import com.dorvira.alyac.MainApplication
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.event.Event
import ad.mediation.MediationAdPlacement
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import app.action.SenderItemType
import app.actions.MutableUiState
import app.actions.UiState
import app.ads.interstitial.InterstitialAds
import app.dialog3.DialogType
import app.dispatch5.TaskDispatcher
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.fishing.detect.FishingScanCompleteFragment
import app.scan3.EventType as NotificationId
import app.notification3.PromotedIssueNotifier
import app.notify.AppUtils
import app.prefs.AppSettings
import app.prefs.DraleNoPrefs
import app.progress.BaseProgressFragment
import app.resource.ResourceUtils
import app.task3.TaskState
import app.util4.DisplayUtils
import app.util4.NetworkUtils
import event.bus.EventBuses
import event.bus.EventTarget
import issue.CompleteLayoutMode
import issue.IssueCompletionState
import issue.IssueStep
import issue.ProgressingLayoutProvider
import task.MainThreadHandler

@FirebaseEvent
class DraleNoProgressFragment : BaseProgressFragment(), ProgressingLayoutProvider {
    /**
     * Both views are lateinit and are assigned only in createMiddleView; onResume calls
     * startAnimation on mMiddleImageView, so createMiddleView must have run first or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMiddleView: View
    lateinit var mMiddleImageView: ImageView // 애니메이션 적용 대상
    /**
     * Loaded once in onCreate, started in onResume and cancelled in onPause, so the repeating
     * animation runs only while the screen is in the foreground.
     */
    lateinit var middleViewAnimation: Animation

    /**
     * Main-thread handler for the delayed notification runnable and mShowAd; onDestroy removes
     * both so neither runs after the fragment is gone.
     */
    @JvmField
    val mHandler = MainThreadHandler()

    /**
     * True between onPause and onResume; while it is set, onProgressFinished skips stopScan.
     */
    private var mIsPaused = false
    /**
     * Set by DraleNoDialogListener when the user picks the cancel-scan button; once it is true,
     * fragmentOnBackPressed stops showing the dialog and defers to the base class.
     */
    var mIsExitRequested = false
    /**
     * Keeps mDelayedShowProgress from being posted more than once per background period; onResume
     * resets it and removes any pending post.
     */
    private var mIsDelayedPosted = false
    /**
     * Counts read from the finish event, 0 when a key is absent, and mirrored into the manager.
     */
    private var mDetectedCount: Long = 0
    private var mTotalCount: Long = 0

    override fun getActableItemTypes(): List<SenderItemType> {
        return listOf(SenderItemType.ScanDraleNo)
    }

    override fun loadItems(dispatcher: TaskDispatcher) {
        dispatcher.run()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        middleViewAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.move_up_down_infinity
        )
        // Resets the shared manager on every creation so counts, flags and layout mode from an
        // earlier run do not carry over; initManager may reload the last scan's result, see
        // DraleNoProgressManager.
        DraleNoProgressManager.INSTANCE.initManager()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Header
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The header close button calls prepareUi, which replays a back press, the same route
        // DraleNoDialogListener uses.
        layoutCustomHeaderBar.setOnClickClose {
            prepareUi()
        }
        // sub_title
        updateSubTitle(getString(R.string.fishing_app_summary_scan))

        // 진행 상태 라벨
        setProgressLabel(getString(R.string.fishing_app_label_finding))

        // 하단 레이아웃 상단 여백 설정
        val layoutParams = rlBottomLayout.layoutParams as LinearLayout.LayoutParams
        // The 30 dp margin is converted to pixels for the current screen and truncated, for
        // example 60 px at density 2.0; the cast above throws ClassCastException unless
        // rlBottomLayout sits in a LinearLayout.
        val topMarginPx = DisplayUtils.convertDpToPixel(BOTTOM_LAYOUT_TOP_MARGIN_FISHING_APP, requireContext()).toInt()
        layoutParams.setMargins(0, topMarginPx, 0, 0)
        // Assigning the params back makes the view request a layout with the new margin; changing
        // the object alone would not.
        rlBottomLayout.layoutParams = layoutParams
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both the ad runnable and the delayed notification runnable are cleared here.
        mHandler.removeCallbacks(mShowAd)
        mHandler.removeCallbacks(mDelayedShowProgress)
    }

    override fun onPause() {
        super.onPause()
        mIsPaused = true
        middleViewAnimation.cancel()
    }

    override fun onResume() {
        super.onResume()
        mIsPaused = false
        // Coming back to the foreground cancels any notification still waiting and clears the
        // flag, so the next background period can post again.
        mIsDelayedPosted = false
        mHandler.removeCallbacks(mDelayedShowProgress)
        mMiddleImageView.startAnimation(middleViewAnimation)
    }

    override fun getTitleText(): String {
        return getString(R.string.fishing_app_start_start) // Header 제목
    }

    /**
     * The cast throws ClassCastException if the resource is not a bitmap drawable.
     */
    override fun getBackgroundDrawable(): BitmapDrawable {
        return ResourceUtils.getDrawable(
            requireContext(),
            R.drawable.img_scan_clean
        ) as BitmapDrawable
    }

    fun onProgressStarted() {}

    override fun postUiPrepared() {
        super.postUiPrepared()
        val activity = this.activity
        // The interstitial is set up only when an activity is attached and a network is available;
        // when showFullAdStatus is false, the stored showFullAdCount is advanced and nothing is
        // initialized on this pass.
        if (activity != null && NetworkUtils.isNetworkAvailable(activity)) {
            if (AppUtils.showFullAdStatus()) {
                // 전면 광고 로드
                InterstitialAds.init(
                    activity,
                    AdvertisementPlacementId.DraleNoProgress,
                    AdStateListener(this)
                )
            } else {
                AppSettings.showFullAdCount = AppUtils.getNextShowFullAdCount()
            }
        }
    }

    // 검사 완료 후 이동 할 화면을 반환한다.
    override fun next(): IssueStep? {
        return try {
            // Notifications and the Running state are cleared before the next screen is chosen, on
            // every branch.
            stopScan()
            // A canceled background task leaves the screen through a back press and returns null,
            // so no result step follows.
            if (getProgressManageable().getBackgroundModuleTask().state == TaskState.Canceled) {
                val activity = this.activity
                if (activity != null) {
                    val dispatcher = activity.onBackPressedDispatcher
                    if (dispatcher != null) {
                        dispatcher.onBackPressed()
                        return null
                    }
                }
                return null
            } else if (DraleNoProgressManager.INSTANCE.isIssueDetected || DraleNoProgressManager.INSTANCE.checkExistUnsolvedProblems()) {
                getProgressManageable().completeLayoutMode = CompleteLayoutMode.DetectedIssueSolved
                // The scan time is recorded only on the two completed branches, never on cancel.
                DraleNoPrefs.lastDraleNoScanTime = System.currentTimeMillis()
                DraleNoDetectionFragment()
            } else {
                getProgressManageable().completeLayoutMode = CompleteLayoutMode.NoDetectedIssues
                DraleNoPrefs.lastDraleNoScanTime = System.currentTimeMillis()
                FishingScanCompleteFragment()
            }
        } catch (exception: Exception) {
            null
        }
    }

    override fun onProgressFinished(event: Event?) {
        // A null event is ignored, so counts and manager state stay as they were.
        if (event == null) {
            return
        }
        if (event.equalSenderItemType(SenderItemType.ScanDraleNo)) {
            // 진행 중 경고 다이얼로그 닫기 요청
            val eventData = ParamMap(DraleNoProgressFragment::class.java)
            // Uses the same dialog id as showCancelDialog, so a confirmation still open when the
            // scan ends gets dismissed.
            eventData.put(ParamKey.DialogId, DialogType.PROGRESSING_WARNING)
            EventBuses.postTo(EventType.RequestDismissDialog, eventData, EventTarget.toDialog)

            mDetectedCount = event.params.getLong(ParamKey.DraleNoDetectedItemCount, 0)
            mTotalCount = event.params.getLong(ParamKey.TotalCount, 0)
            DraleNoProgressManager.INSTANCE.apply {
                detectedCount = this@DraleNoProgressFragment.mDetectedCount
                totalAppCount = this@DraleNoProgressFragment.mTotalCount
                // For example, 3 detected out of 120 apps stores 3 and 120 and sets
                // isIssueDetected to true; a missing count key gives 0 and false.
                isIssueDetected = (this@DraleNoProgressFragment.mDetectedCount > 0)
            }
            // When paused, the scan is not stopped here; onProgressUpdate calls stopScan anyway
            // right after this method returns.
            if (!mIsPaused) {
                stopScan()
            }
            completeProgressLayout()
        }
    }

    override fun onProgressSummaryUpdate(event: Event) {
        if (!isAdded || !event.equalSenderItemType(SenderItemType.ScanDraleNo)) {
            return
        }
        super.onProgressSummaryUpdate(event)
        val summary = event.params.getString(ParamKey.Summary, "")!!

        setProgressLabel(summary)
        // The notification is scheduled only when this fragment is not resumed, none is already
        // pending and no activity of the app is resumed; 300 ms later, mDelayedShowProgress
        // requests the progress notification.
        if (!isResumed && !mIsDelayedPosted && isAdded && !MainApplication.getInstance()
                .isExistResumedActivity()
        ) {
            mIsDelayedPosted = true
            mHandler.postDelayed(mDelayedShowProgress, 300L)
        }
    }

    override fun onProgressUpdate(event: Event?) {
        if (event == null || !event.equalSenderItemType(SenderItemType.ScanDraleNo)) {
            return
        }
        // Reached once the task is canceled (ModuleEventListener): the canceled scan is treated as
        // finished, and stopped unconditionally.
        onProgressFinished(event)
        // This covers the paused case, in which onProgressFinished skipped stopScan.
        stopScan()
    }

    override fun createMiddleView(context: Context): View {
        mMiddleView = View.inflate(context, R.layout.progressing_middle_fishing_app_layout, null)
        mMiddleImageView = mMiddleView.findViewById(R.id.image_view_progress_middle)
        return mMiddleView
    }

    override fun getProgressManageable(): IssueCompletionState {
        // Every call returns the same singleton, so state written through it is shared with every
        // other user of DraleNoProgressManager.INSTANCE.
        return DraleNoProgressManager.INSTANCE
    }

    override fun cancelProgress() {
        // Only raises the flag; initManager clears it on the next onCreate.
        DraleNoProgressManager.INSTANCE.isCancelProgressing = true
    }

    override fun prepareUi() {
        // Returns quietly when the fragment is detached, and does nothing while the activity is
        // already finishing.
        val activity = this@DraleNoProgressFragment.activity?: return
        if (!activity.isFinishing) {
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun fragmentOnBackPressed(): Boolean {
        // 종료 요청 전에는 검사 중단 확인 팝업을 표시
        return if (!mIsExitRequested) {
            showCancelDialog()
            true
        } else {
            super.fragmentOnBackPressed()
        }
    }

    override fun initAds() {
        displayAdLayout.visibility = View.VISIBLE
        displayAdLayout.obriVex = MediationAdPlacement(AdvertisementPlacementId.DraleNoProgress)
    }

    private fun showCancelDialog() {
        // The PROGRESSING_WARNING id set here is also the one onProgressFinished uses to dismiss
        // this dialog.
        val eventData = ParamMap(DraleNoProgressFragment::class.java)
        eventData.put(ParamKey.DialogId, DialogType.PROGRESSING_WARNING)
        eventData.put(
            ParamKey.CustomDialogTitle,
            getString(R.string.dialog_title_continue_fishing_app)
        )
        eventData.put(
            ParamKey.CustomDialogMessage,
            getString(R.string.fishing_app_progressing_warning_message)
        )
        eventData.put(
            ParamKey.CustomDialogNegativeButton,
            getString(R.string.label_cancel_scan)
        )
        // DraleNoDialogListener overrides only the negative button, which is labeled cancel scan
        // here; the continue button leaves mIsExitRequested unset.
        eventData.put(ParamKey.CustomDialogPositiveButton, getString(R.string.label_continue))
        val event = Event(EventType.OnBtnClicked, eventData)
        // The listener holds this fragment so that its negative button can set mIsExitRequested
        // and replay the back press.
        DraleNoDialogListener(this)
            .startAction(event)
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String {
        // Fixed analytics label and parameter bundle; the event and annotation arguments are not
        // used.
        return "SV12_AntiFishing"
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle {
        return AnalyticsEvents.INSTANCE.getParam("SV_Af_Progress")
    }

    override fun getProgressingLayout(context: Context?): View? {
        return null
    }

    override fun getPercentPrefix(): String {
        return getString(R.string.fishing_app_bottom_progress_text_prefix)
    }

    private fun setProgressLabel(progressLabel: String) {
        // The group and detail lines are fixed strings; only the middle label follows the summary
        // text.
        tvProgressInfoGroup.text = getString(R.string.fishing_app_group_finding)
        tvProgressInfoLabel.text = progressLabel
        tvProgressInfoDetail.text = getString(R.string.fishing_app_detail_finding)
    }

    /**
     * Posted with a 300 ms delay from onProgressSummaryUpdate and removed in onResume and
     * onDestroy.
     */
    private val mDelayedShowProgress = Runnable {
        // Requests the in-progress notification while no activity of the app is resumed.
        PromotedIssueNotifier.requestNotifyNotification(NotificationId.FISHING_APP_PROGRESS)
    }
    @JvmField
    val mShowAd = Runnable {
        InterstitialAds.show()
    }

    companion object {
        /**
         * Top margin in dp for the bottom layout, converted to pixels in onCreateView.
         */
        const val BOTTOM_LAYOUT_TOP_MARGIN_FISHING_APP = 30.0f

        /**
         * Static, so it runs without a fragment instance; removing UiState.Running makes
         * DraleNoProgressManager.checkIgnoreProgress return false afterwards.
         */
        @JvmStatic
        fun stopScan() {
            (SenderItemType.ScanDraleNo.item as MutableUiState).removeUiState(
                UiState.Running
            )
            // 진행 및 결과 알림 종료
            PromotedIssueNotifier.requestCancelNotification(NotificationId.FISHING_APP_PROGRESS)
            // Both the progress and the result notifications are cancelled, not only the progress
            // one.
            PromotedIssueNotifier.requestCancelNotification(NotificationId.FISHING_APP_RESULT)
        }
    }
}
