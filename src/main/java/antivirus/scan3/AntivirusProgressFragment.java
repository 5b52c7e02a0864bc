/*
 * Drives the antivirus scan progress screen: scan and database-update events come in through the
 * listeners bound in initBindings and through the base class callbacks, and they move scanState
 * and the shared AntivirusScanManager.INSTANCE, which holds ranges, counts and detected items.
 * onScanStarted must run before onProgressSummaryUpdate, because summaries are dropped until
 * scanState reaches ScanStarted and scanItems, which maps groups to titles, is filled there.
 * Installed-app icons fill a horizontal strip that a ValueAnimator scrolls: createMiddleView wires
 * it, onScanStarted fills it, and onResume and onPause start and stop it. When the scan ends, next
 * picks the following step: the detected-issue screen, an interstitial ad step or the completion
 * screen.
 */
package antivirus.scan3;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.dorvira.alyac.user_interface.pages.ProgressActivity;
import com.dorvira.alyac.user_interface.pages.progress.CustomHorizontalScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.lang.annotation.Annotation;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import ad.mediation.MediationAdPlacement;
import antivirus.report.SearchTypeConverter;
import antivirus.scan.ScanResultModel;
import antivirus.scan2.AntiVirusTaskPreparer;
import app.action.SenderItemType;
import app.action.VirusScanHandler;
import app.actions.MutableUiState;
import app.actions.UiState;
import app.ad.list.ProgressIssueItem;
import app.ads.mediation.LoadState;
import app.ads.mediation.PlacementLoader;
import app.ads5.AdPolicyConfig;
import app.core2.AppConfig;
import app.core2.UserModeManager;
import app.dialog3.DialogType;
import app.dispatch5.TaskDispatcher;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.log.Logger2;
import app.notification3.PromotedIssueNotifier;
import app.notify.AppUpdateChecker;
import app.progress.BaseProgressFragment;
import app.scan5.ScanSummaryRepository;
import app.task3.TaskState;
import app.util4.PackageUtils;
import app.util4.StringUtils;
import event.bus.EventBuses;
import event.bus.EventTarget;
import intents.ActionType;
import issue.CompleteLayoutMode;
import issue.IssueCompletionState;
import issue.IssueStep;
import issue.ProgressingLayoutProvider;
import task.MainThreadHandler;
import app.resource.ResourceUtils;
import app.model.ScanTarget;
import scan2.ScanNotifyInfo;

@FirebaseEvent
public class AntivirusProgressFragment extends BaseProgressFragment implements ProgressingLayoutProvider {

    /**
     * Static pool of four threads shared by every instance of this fragment, so icon loading from
     * createAppIcon runs off the main thread.
     */
    public final static ExecutorService ICON_EXECUTOR = Executors.newFixedThreadPool(4);
    public final MainThreadHandler uiHandler = new MainThreadHandler();
    /**
     * Raw map keyed by ImageView; onPause clears the animation of every key and then empties the
     * map.
     */
    public final HashMap animatedViews = new HashMap<>();
    /**
     * Posted by scheduleDelayedResume with a 300 ms delay and removed again in onResume.
     */
    public final NotifyScanningRunnable pendingResumeRunnable = new NotifyScanningRunnable();
    /**
     * Each listener below is bound in initBindings to the event type its field name follows, which
     * differs from its class name (for example, the ScanStatusEventListener handles
     * StepIncreased).
     */
    public final ScanStatusEventListener stepIncreasedHandler = new ScanStatusEventListener(this);
    public final ScanGroupCountListener stepFinishedHandler = new ScanGroupCountListener(this);
    public final ScanProgressListener recoveredProgressBeginHandler = new ScanProgressListener(this);
    public final ScanUpdateListener recoveredProgressCanceledHandler = new ScanUpdateListener(this);
    public final ScanFinishListener recoveredIssueDetectedHandler = new ScanFinishListener(this);
    public final ScanVirusEventListener recoveredProgressFinishedHandler = new ScanVirusEventListener(this);
    public final UpdateDbEventListener securityUpdateEngineBeginHandler = new UpdateDbEventListener(this);
    public final DbUpdatingProgressListener securityUpdateEngineFinishHandler = new DbUpdatingProgressListener(this);
    public final ScrollAnimatorUpdateListener animatorUpdateListener = new ScrollAnimatorUpdateListener(this);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ScanStartedListener progressBeginHandler = new ScanStartedListener(this);
    public final DbUpdateStartListener securityUpdateBeginHandler = new DbUpdateStartListener(this);
    public final DbUpdateFinishListener securityUpdateFinishHandler = new DbUpdateFinishListener(this);
    public View rootView;
    public boolean backPressed;
    public boolean dialogDismissed;
    public CustomHorizontalScrollView appsScrollView;
    public LinearLayout appsContainer;
    public List<ProgressIssueItem> scanItems;
    /**
     * paused mirrors onPause/onResume and decides whether onScanFinished cancels notifications;
     * animateOnResume is cleared when the app strip is hidden; resumeCallbackPending keeps
     * scheduleDelayedResume to a single pending post.
     */
    public boolean paused, animateOnResume = true, resumeCallbackPending;
    /**
     * Created eagerly, so the null checks in createMiddleView, onPause and onResume normally pass.
     */
    public ValueAnimator scrollAnimator = new ValueAnimator();
    /**
     * Compared by ordinal in onProgressSummaryUpdate and onResume, so the order of ScanState
     * constants matters.
     */
    public ScanState scanState = ScanState.Idle;
    public ScanNotifyInfo.GroupType scanGroup = ScanNotifyInfo.GroupType.UNKNOWN;
    /**
     * scrollRange stays 0 until measured, and onResume posts MeasureWidthRunnable while it is 0;
     * scrollDuration is 1000 ms per child icon; appCount is the icon count before the ten repeated
     * ones.
     */
    public int scrollRange = 0, scrollDuration = 0, appCount = 0;

    /**
     * Static, so it can be called without a fragment: drops the Running UI state from the
     * ScanVirus item and cancels both the progress and the result notification.
     */
    public static void cancelScanNotifications() {
        ((MutableUiState) SenderItemType.ScanVirus.getItem()).removeUiState(UiState.Running);
        PromotedIssueNotifier.INSTANCE.requestCancelNotification(app.scan3.EventType.ANTIVIRUS_SCAN_PROGRESS);
        PromotedIssueNotifier.INSTANCE.requestCancelNotification(app.scan3.EventType.ANTIVIRUS_SCAN_RESULT);
    }

    /**
     * Wraps the analytics bundle in a ScanLogEventHandler and fires an OnBtnClicked event through
     * it.
     */
    public static void sendButtonClick(Bundle b) {
        new ScanLogEventHandler(b).startAction(new Event(EventType.OnBtnClicked));
    }

    @Override
    public boolean fragmentOnBackPressed() {
        // One-shot: the first press finishes the activity and returns true; later presses, or a
        // missing or finishing activity, return false so the default handling runs. Once set,
        // prepareUi also skips the warning dialog.
        if (!backPressed && getActivity() != null && !getActivity().isFinishing()) {
            backPressed = true;
            getActivity().finish();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns an icon at once showing the placeholder, while the real icon is loaded on
     * ICON_EXECUTOR; returns null when the fragment is detached or creation throws, and callers
     * skip null icons.
     */
    public final CircleImageView createAppIcon(ScanTarget target) {
        try {
            Context context = getContext();

            if (context != null && isAdded()) {
                CircleImageView iv = new CircleImageView(context);
                iv.setImageResource(R.drawable.img_deleted_app_thumbnail); // 기본적으로 넣어줄 아이콘

                ICON_EXECUTOR.execute(new AppIconLoadRunnable(this, target, iv));

                return iv;
            }
        } catch (Exception e) {
            Logger2.exception(e);
        }

        return null;
    }

    /**
     * The group is stored even when the views are not ready, so getBackgroundDrawable still sees
     * it. Text changes only when a scan item's id equals the group's toString(), e.g. FILE_LOCAL
     * matches an item with id "FILE_LOCAL"; with no match, both labels keep their text.
     */
    public final void updateProgressInfo(ScanNotifyInfo.GroupType group, String summary) {
        this.scanGroup = group;

        if (scanItems != null && tvProgressInfoGroup != null && tvProgressInfoDetail != null) {
            boolean isExist = false;
            String itemTitle = "";

            for (int i = 0; i < scanItems.size(); i++) {

                ProgressIssueItem item = scanItems.get(i);

                if (item != null && group.toString().equals(item.getId())) {
                    isExist = true;
                    itemTitle = item.getTitle();
                    break;
                }
            }

            if (isExist) {
                tvProgressInfoGroup.setText(itemTitle);
                tvProgressInfoDetail.setText(summary);
            }
        }
    }

    public final void onLabelChanged(String label) {
        if (!isAdded()) {
            return;
        }

        if (!TextUtils.isEmpty(label)) {

        }
    }

    @Override
    public final void onProgressUpdate(Event event) {
        this.onProgressFinished(event);
        cancelScanNotifications();

        if (!AntivirusScanManager.INSTANCE.isIssueDetected()) {
            if (AppUpdateChecker.isNeedAppUpdate()) {
                ActionType.ShowAppUpdateAlarmDialog.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(getClass())));
            }
        }
    }

    @Override
    public final void prepareUi() {
        if (!backPressed) {
            ParamMap param = new ParamMap(getClass());
            param.put(ParamKey.DialogId, DialogType.PROGRESSING_WARNING);
            param.put(ParamKey.DialogShowInCurrentActivity, true);
            param.put(ParamKey.CustomDialogTitle, getString(R.string.dialog_title_continue_virus_scan));
            param.put(ParamKey.CustomDialogMessage, getString(R.string.anti_virus_progressing_warning_message));
            param.put(ParamKey.CustomDialogNegativeButton, getString(R.string.label_cancel_scan));
            param.put(ParamKey.CustomDialogPositiveButton, getString(R.string.label_continue));

            new ScanDialogButtonListener(this).startAction(new Event(EventType.OnBtnClicked, param));
            sendButtonClick(AnalyticsEvents.INSTANCE.getParam("Scan_Dialog_Viewed"));
        }

        sendButtonClick(AnalyticsEvents.INSTANCE.getParam("Scan_Cancel_Clicked_Progress"));
    }

    @Override
    public void cancelProgress() {
        // Only sets the cancel flag on the shared manager; nothing here stops the background task
        // directly.
        AntivirusScanManager.INSTANCE.setCancelProgressing(true);
    }

    @Override
    public final String getPercentPrefix() {
        return getString(R.string.anti_virus_bottom_progress_text_prefix);
    }

    @Override
    public final void onProgressFinished(Event event) {
        // Database-update events also arrive here (see getActableItemTypes), but only ScanVirus
        // events complete the scan.
        if (event.equalSenderItemType(SenderItemType.ScanVirus)) {
            this.onScanFinished(event);
        }
    }

    @Override
    public final void completeProgressLayout() {
        // The warning dialog is dismissed before the base class completes the layout;
        // dialogDismissed then stops onResume from asking for scan info again.
        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.DialogId, DialogType.PROGRESSING_WARNING);
        EventBuses.postTo(EventType.RequestDismissDialog, params, EventTarget.toDialog);
        dialogDismissed = true;

        super.completeProgressLayout();
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.antivirus_start_start);
    }

    @Override
    public final void initAds() {
        displayAdLayout.setVisibility(View.VISIBLE);
        displayAdLayout.setObriVex(new MediationAdPlacement(AdvertisementPlacementId.AntivirusProgress));
    }

    @Override
    public final BitmapDrawable getBackgroundDrawable() {
        // Database picture while an update has started, cloud picture while a cloud group is
        // scanning, the default scan picture otherwise; each cast assumes the resource is a bitmap
        // drawable.
        if (scanState.equals(ScanState.UpdateStarted)) {
            return (BitmapDrawable) ResourceUtils.getDrawable(getContext(), R.drawable.img_scan_virus_db);
        } else if (scanGroup.equals(ScanNotifyInfo.GroupType.APP_CLOUD) ||
                scanGroup.equals(ScanNotifyInfo.GroupType.FILE_CLOUD)) {
            return (BitmapDrawable) ResourceUtils.getDrawable(getContext(), R.drawable.img_scan_virus_cloud);
        } else {
            return (BitmapDrawable) ResourceUtils.getDrawable(getContext(), R.drawable.img_scan_virus);
        }
    }

    @Override
    public final List getActableItemTypes() {
        // Only events from these two sender types are handled by this fragment.
        return Arrays.asList(SenderItemType.ScanVirus, SenderItemType.UpdateSecurityDatabase);
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        // Fixed analytics label and parameters, whatever the event or annotation.
        return "SV01_Scan";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return AnalyticsEvents.INSTANCE.getParam("SV_Scan_Progress");
    }

    @Override
    public final void initBindings() {
        eventHandlers.put(EventType.ProgressBegin, progressBeginHandler);
        eventHandlers.put(EventType.StepIncreased, stepIncreasedHandler);
        eventHandlers.put(EventType.StepFinished, stepFinishedHandler);
        eventHandlers.put(EventType.RecoveredProgressBegin, recoveredProgressBeginHandler);
        eventHandlers.put(EventType.RecoveredProgressIssueDetected, recoveredIssueDetectedHandler);
        eventHandlers.put(EventType.RecoveredProgressCanceled, recoveredProgressCanceledHandler);
        eventHandlers.put(EventType.RecoveredProgressFinished, recoveredProgressFinishedHandler);
        eventHandlers.put(EventType.SecurityUpdateBegin, securityUpdateBeginHandler);
        eventHandlers.put(EventType.SecurityUpdateFinish, securityUpdateFinishHandler);
        eventHandlers.put(EventType.SecurityUpdateEngineBegin, securityUpdateEngineBeginHandler);
        eventHandlers.put(EventType.SecurityUpdateEngineFinish, securityUpdateEngineFinishHandler);
    }

    @Override
    public final void onIssueDetected(Event event) {
        long totalCount = event.params.getLong(ParamKey.AntiVirusDetectedItemTotalCount, 0L);
        AntivirusScanManager.INSTANCE.setDetectedCount(totalCount);

        super.onIssueDetected(event);
    }

    @Override
    public IssueStep next() {
        try {
            cancelScanNotifications();
            AntivirusScanManager manager = AntivirusScanManager.INSTANCE;

            if (manager.isIssueDetected() || manager.checkExistUnsolvedProblems()) {
                getProgressManageable().setCompleteLayoutMode(CompleteLayoutMode.DetectedIssueSolved);
                return VirusScanFragment.class.newInstance();
            } else if (getProgressManageable().getBackgroundModuleTask().getState() == TaskState.Canceled) {
                if (getActivity() != null) {
                    getActivity().getOnBackPressedDispatcher().onBackPressed();
                } else {
                    return null;
                }
            } else {
                // With no scan range recorded, the complete mode is set here and the manager's
                // settings are restored from the last stored scan summary.
                if (manager.getScanRangeFlagSet().isEmpty()) {
                    getProgressManageable().setCompleteLayoutMode(CompleteLayoutMode.NoDetectedIssues);
                    // Apply the last scan item's settings.
                    manager.settingFromLastScanItem(ScanSummaryRepository.INSTANCE.last(false));
                }

                PlacementLoader adLoader = null;
                // An ad loader exists only when the host is a ProgressActivity; a null state never
                // equals LoadSuccess, so no ad step is chosen.
                if (getActivity() instanceof ProgressActivity) {
                    adLoader = ((ProgressActivity) getActivity()).getInterstitialAdChain();
                }
                LoadState state = adLoader != null ? adLoader.getCurrentState() : null;

                // Region-specific branch: when the app config flag is on and the other ad kind is
                // not ready for the Antivirus area, the completion screen is returned without
                // checking the interstitial.
                if (UserModeManager.INSTANCE.isKorea()) {
                    if (AppConfig.INSTANCE.getCoupangAntiScan() && !AdPolicyConfig.Companion.readyToShowCoupangAd(AdPolicyConfig.AdArea.Antivirus)) {
                        return AntivirusCompleteFragment.class.newInstance();

                    } else if (getContext() != null && state == LoadState.LoadSuccess
                            && AdPolicyConfig.Companion.readyToShowInterstitialAd(getContext(), AdPolicyConfig.InterstitialAdArea.Antivirus)) {
                        return ProgressAdFragment.class.newInstance();

                    } else {
                        return AntivirusCompleteFragment.class.newInstance();
                    }
                } else {
                    if (getContext() != null && state == LoadState.LoadSuccess
                            && AdPolicyConfig.Companion.readyToShowInterstitialAd(getContext(), AdPolicyConfig.InterstitialAdArea.Antivirus)) {
                        return ProgressAdFragment.class.newInstance();

                    } else {
                        return AntivirusCompleteFragment.class.newInstance();
                    }
                }

            }
        } catch (Exception e) {
        }

        return null;
    }

    @Override
    public final void onProgressSummaryUpdate(Event event) {
        // Ignored while detached or for database-update events; summaries arriving before
        // ScanStarted are dropped so an earlier state is not overwritten.
        if (!isAdded() || !event.equalSenderItemType(SenderItemType.ScanVirus)) {
            return;
        }

        if (this.scanState.ordinal() < ScanState.ScanStarted.ordinal()) {
            return;
        }

        this.scanState = ScanState.ScanProgressing;

        ScanNotifyInfo.GroupType group = (ScanNotifyInfo.GroupType) event.params.get(ParamKey.AntiVirusScanGroup);

        String summaryOrPackageName;

        // A summary that starts with the file separator, e.g. "/sdcard/a.apk", is a path, and its
        // file name is shown; anything else is treated as a package name and shown as its app
        // label, keeping the raw name if the package is not found.
        if (event.params.containsKey(ParamKey.Summary)) {
            summaryOrPackageName = event.params.getString(ParamKey.Summary);
            if (summaryOrPackageName.startsWith(File.separator)) {
                summaryOrPackageName = StringUtils.extractFileName(summaryOrPackageName, true);
            } else {
                try {
                    summaryOrPackageName = PackageUtils.getLabel(getContext(), summaryOrPackageName);
                } catch (PackageManager.NameNotFoundException e) {
                    Logger2.exception(e);
                }
            }

            if (tvProgressInfoLabel != null) {
                tvProgressInfoLabel.setText(summaryOrPackageName);
            }
        } else if (group != null && (group == ScanNotifyInfo.GroupType.FILE_CLOUD || group == ScanNotifyInfo.GroupType.APP_CLOUD)) {
            summaryOrPackageName = getContext().getString(R.string.anti_virus_search_summary_cloud);
            if (tvProgressInfoLabel != null) {
                tvProgressInfoLabel.setText(summaryOrPackageName);
            }
        }

        // The percent is applied only when the event carries it.
        if (event.params.containsKey(ParamKey.Percent)) {
            updatePercent(event.params.getInt(ParamKey.Percent));
        }

        // getContext() is dereferenced here and in the cloud branch; the isAdded check above is
        // what keeps a context present.
        Resources resources = getContext().getResources();
        int detectedCount = (int) AntivirusScanManager.INSTANCE.getDetectedCount();
        resources.getQuantityString(R.plurals.anti_virus_search_detected_count, detectedCount, NumberFormat.getInstance().format(AntivirusScanManager.INSTANCE.getDetectedCount()));

        // Local groups show "offset of total", e.g. offset 1200 and count 3400 format as "1,200"
        // and "3,400" in an English locale. The offset is also stored as the total local app or
        // file count, so the last offset seen wins.
        if (group == ScanNotifyInfo.GroupType.FILE_LOCAL || group == ScanNotifyInfo.GroupType.APP_LOCAL) {
            long scanGroupItemCount = event.params.getLong(ParamKey.AntiVirusScanGroupItemCount, 0L);
            long scanGroupOffset = event.params.getLong(ParamKey.AntiVirusScanGroupOffset, 0L);

            updateProgressInfo(group, getString(R.string.anti_virus_progressing_item_info,
                    NumberFormat.getInstance().format(scanGroupOffset), NumberFormat.getInstance().format(scanGroupItemCount)));

            if (group == ScanNotifyInfo.GroupType.APP_LOCAL) {
                AntivirusScanManager.INSTANCE.setTotalLocalAppCount(scanGroupOffset);
            } else {
                AntivirusScanManager.INSTANCE.setTotalLocalFileCount(scanGroupOffset);
            }
        }

        // Each summary may post the delayed resume runnable when no app activity is in front.
        this.scheduleDelayedResume();
    }

    public final void onScanStarted(Event event) {
        // A missing app list or one with fewer than 10 entries hides the strip and disables the
        // resume animation.
        ScanNotifyInfo.GroupType group = (ScanNotifyInfo.GroupType) event.params.get(ParamKey.AntiVirusScanGroup);
        List revealingList = (List) event.params.get(ParamKey.AntiVirusScanAppItemList);

        if (revealingList == null || revealingList.size() < 10) {
            this.animateOnResume = false;
            this.appsScrollView.setVisibility(View.INVISIBLE);

        } else if (!revealingList.isEmpty() && this.appsContainer != null) {
            if (this.appsContainer.getChildCount() > 0) {
                this.appsContainer.removeAllViews();
            }

            if (revealingList.size() >= 10) {
                // First, add up to 100 icons.
                int n = 0;
                for (int i = 0; i < revealingList.size() && n != 100; i++) {
                    CircleImageView icon = this.createAppIcon((ScanTarget) revealingList.get(i));
                    if (icon != null) {
                        this.appsContainer.addView(icon);
                        n += 1;
                    }
                }

                // E.g. 150 apps give appCount 100, then 10 more children, so 110 children and a
                // scrollDuration of 110,000 ms.
                this.appCount = this.appsContainer.getChildCount();

                // Second, append the first 10 icons again.
                for (int i = 0; i < 10; i++) {
                    CircleImageView icon = this.createAppIcon((ScanTarget) revealingList.get(i));
                    if (icon != null) {
                        this.appsContainer.addView(icon);
                    }
                }

                this.scrollDuration = this.appsContainer.getChildCount() * 1000;
                // Posted so the animator reset runs after the container is laid out and child
                // widths exist.
                this.appsContainer.post(new ResetAnimatorRunnable(this));
            } else {
                // Too few apps installed.
                this.animateOnResume = false;
                this.appsScrollView.setVisibility(View.INVISIBLE);
            }
        }

        // The flags key is required; its absence throws even after the strip was already filled
        // above.
        if (!event.params.containsKey(ParamKey.AntiVirusScanFlags)) {
            throw new IllegalArgumentException("must have " + ParamKey.AntiVirusScanFlags + " key!!");
        }

        this.scanState = ScanState.ScanStarted;

        updateSubTitle(getString(R.string.anti_virus_summary_scan_prepare));

        EnumSet<ScanResultModel.ScanRange> scanTypeFlagSet = (EnumSet<ScanResultModel.ScanRange>) event.params.get(ParamKey.AntiVirusScanFlags);

        AntivirusScanManager.INSTANCE.setScanRangeFlagSet(scanTypeFlagSet);

        SearchTypeConverter searchTypeConverter = new SearchTypeConverter();
        scanItems = searchTypeConverter.get(getContext(), scanTypeFlagSet);
    }

    public final void onScanFinished(Event event) {
        // Zero detected simply completes the layout. Otherwise the issue flag and item list go to
        // the manager, and the list key is required; notifications are cancelled only while
        // resumed, so a paused screen leaves them visible.
        this.scanState = ScanState.ScanFinished;

        long detectedCount = event.params.getLong(ParamKey.AntiVirusDetectedItemTotalCount, 0L);
        AntivirusScanManager.INSTANCE.setDetectedCount(detectedCount);

        if (detectedCount == 0L) {
            boolean isCanceled = event.params.getBoolean(ParamKey.IsCancel, false);
            completeProgressLayout();
        } else {
            AntivirusScanManager.INSTANCE.setIssueDetected(true);

            List virusModels = (List) event.params.get(ParamKey.AntiVirusConvertDetectedModelItemList);

            if (virusModels == null) {
                throw new IllegalArgumentException("must have " + ParamKey.AntiVirusConvertDetectedModelItemList + " key!!");
            } else {
                AntivirusScanManager.INSTANCE.setAntiVirusInfoItemList(virusModels);
                boolean isCanceled = event.params.getBoolean(ParamKey.IsCancel, false);

                if (!paused) cancelScanNotifications();

                completeProgressLayout();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AntivirusScanManager.INSTANCE.initManager();

        AntiVirusTaskPreparer preparer = (AntiVirusTaskPreparer) getProgressManageable().getBackgroundModuleTask();
        preparer.resetPostLastDetectedItemModelList();
    }

    @Override
    public final View createMiddleView(Context context) {
        // Inflated once and cached in rootView, so repeated calls return the same view and attach
        // listeners only once.
        if (rootView == null) {
            rootView = View.inflate(context, R.layout.progressing_middle_antivirus_layout, null);
            appsScrollView = rootView.findViewById(R.id.recycler_view_apps);
            appsContainer = rootView.findViewById(R.id.recycler_view_apps_container);

            // Animator and scroll listeners are wired only when the scroll view exists in the
            // layout.
            if (appsScrollView != null) {
                if (scrollAnimator == null) {
                    scrollAnimator = new ValueAnimator();
                }
                scrollAnimator.setInterpolator(new LinearInterpolator());
                scrollAnimator.addUpdateListener(animatorUpdateListener);
                appsScrollView.setOnTouchListener(new ConsumeTouchListener());
                appsScrollView.setScrollViewListener(new ScrollChangedListener(this));
            }
        }

        return rootView;
    }

    @Override
    public IssueCompletionState getProgressManageable() {
        return AntivirusScanManager.INSTANCE;
    }

    @Override
    public View getProgressingLayout(Context context) {
        // Provides no separate progressing layout.
        return null;
    }

    @Override
    public final void loadItems(TaskDispatcher dispatcher) {
        // Runs the dispatcher at once on the calling thread.
        dispatcher.run();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The header's close button finishes the host activity through FinishActivityAction.
        layoutCustomHeaderBar.setOnClickClose(new FinishActivityAction(this));

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Stops the strip animation, tells the scan handler to finish its floating notification,
        // marks the fragment paused and clears every tracked view animation.
        super.onPause();

        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
        }

        ((VirusScanHandler) SenderItemType.ScanVirus.getItem()).wantFinishFloatingNotify(true);
        this.paused = true;

        for (ImageView imageView : (Set<ImageView>) this.animatedViews.keySet()) {
            imageView.clearAnimation();
        }

        this.animatedViews.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts the strip: with known range and duration it starts at once; with range 0 it
        // posts a width measurement to run after layout.
        if (this.animateOnResume) {
            if (this.scrollAnimator != null && !this.scrollAnimator.isRunning() && this.appsContainer.getChildCount() > 0) {
                if (this.scrollRange > 0 && this.scrollDuration > 0) {
                    startScrollAnimation();
                } else if (this.scrollRange == 0) {
                    this.appsContainer.post(new MeasureWidthRunnable(this));
                }
            }
        }

        ((VirusScanHandler) SenderItemType.ScanVirus.getItem()).wantFinishFloatingNotify(false);

        // Resuming clears paused and removes any delayed resume runnable still pending.
        this.paused = false;

        this.resumeCallbackPending = false;
        this.uiHandler.removeCallbacks(this.pendingResumeRunnable);

        // While the dialog is up and the task runs, scan info is requested again to re-sync:
        // started info before ScanProgressing, detected info at ScanProgressing.
        if (!this.dialogDismissed) {
            if (this.scanState != null) {
                if (getProgressManageable().getBackgroundModuleTask().getState() == TaskState.Running) {
                    if (this.scanState.ordinal() < ScanState.ScanProgressing.ordinal()) {
                        EventType evtType = EventType.RequestStartedScanVirusInfo;
                        ParamMap params = new ParamMap(this.getClass());

                        EventTaxiHub.postTo(evtType, params, SenderItemType.ScanVirus);
                    } else if (this.scanState.ordinal() == ScanState.ScanProgressing.ordinal()) {
                        EventType evtType = EventType.RequestDetectedScanVirusInfo;
                        ParamMap params = new ParamMap(this.getClass());

                        EventTaxiHub.postTo(evtType, params, SenderItemType.ScanVirus);
                    }
                }
            }
        }
    }

    public final void scheduleDelayedResume() {
        // Posts the runnable only when the fragment is attached but not resumed, none is pending,
        // and no app activity is resumed; the flag blocks repeats until onResume clears it.
        if (!this.isResumed() && !this.resumeCallbackPending && this.isAdded()) {
            if (!MainApplication.getInstance().isExistResumedActivity()) {
                this.resumeCallbackPending = true;
                this.uiHandler.postDelayed(pendingResumeRunnable, 300L);
            }
        }
    }

    public final void startScrollAnimation() {
        // Guarded so it does nothing until createMiddleView, the measurement and onScanStarted
        // have set all four values.
        if (this.appsScrollView != null && this.scrollAnimator != null && this.scrollRange > 0 && this.scrollDuration > 0) {

            /* Scroll to the start before starting the animation. */
            this.appsScrollView.scrollTo(0, 0);

            // Animates linearly from 0 to scrollRange over scrollDuration; animatorUpdateListener
            // applies the values, e.g. 110 icons give 110 s.
            this.scrollAnimator.setIntValues(0, this.scrollRange);
            this.scrollAnimator.setDuration(this.scrollDuration);

            this.scrollAnimator.start();
        }
    }

    public final void updateScanGroupText(Event event) {
        // Local groups show "offset of total"; cloud groups are titled as FILE_CLOUD when the
        // ranges include OnFiles or OnAPKFiles, otherwise as the given group. A missing group key
        // throws.
        if (isAdded() && event.equalSenderItemType(SenderItemType.ScanVirus)) {
            if (!event.params.containsKey(ParamKey.AntiVirusScanGroup)) {
                throw new IllegalArgumentException("must have " + ParamKey.AntiVirusScanGroup + " key!!");
            } else {
                ScanNotifyInfo.GroupType group = (ScanNotifyInfo.GroupType) event.params.get(ParamKey.AntiVirusScanGroup);

                if (group == ScanNotifyInfo.GroupType.APP_LOCAL || group == ScanNotifyInfo.GroupType.FILE_LOCAL) {
                    long totalCount = event.params.getLong(ParamKey.AntiVirusScanGroupItemCount, 0L);
                    long offset = event.params.getLong(ParamKey.AntiVirusScanGroupOffset, 0L);

                    updateProgressInfo(group, getString(R.string.anti_virus_progressing_item_info,
                            NumberFormat.getInstance().format(offset), NumberFormat.getInstance().format(totalCount)));
                } else if (group == ScanNotifyInfo.GroupType.APP_CLOUD || group == ScanNotifyInfo.GroupType.FILE_CLOUD) {
                    updateProgressInfo(
                            AntivirusScanManager.INSTANCE.getScanRangeFlagSet().contains(ScanResultModel.ScanRange.OnFiles) ||
                                    AntivirusScanManager.INSTANCE.getScanRangeFlagSet().contains(ScanResultModel.ScanRange.OnAPKFiles) ?
                                    ScanNotifyInfo.GroupType.FILE_CLOUD : group, getString(R.string.anti_virus_progressing_cloud_summary));
                }
            }
        }
    }

    public final void setProgressText(String title, String content) {
        // Both texts are written only when both views exist.
        if (tvProgressInfoGroup != null && tvProgressInfoLabel != null) {
            tvProgressInfoGroup.setText(title);
            tvProgressInfoLabel.setText(content);
        }
    }

    /**
     * Constant order matters: ordinal comparisons treat later constants as further along.
     */
    public enum ScanState {
        Idle,
        UpdateStarted,
        UpdateFinished,
        ScanStarted,
        ScanProgressing,
        ScanFinished
    }
}
