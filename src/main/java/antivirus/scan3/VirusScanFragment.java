/*
 * Shows scan detections as an issue list and drives their cleaning. getItems builds the list from
 * AntivirusScanManager, taking either the current scan's detections or unclean stored records. It
 * also records the detection time and threat count that the summary texts read. onSolve gathers
 * every sub-item under the virus group headers and runs a clean request in the background, and
 * removeThreatItem prunes rows as items go. next picks the following step from ad readiness and
 * cancel state.
 */
package antivirus.scan3;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import rating.RateHolder;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.pages.ProgressActivity;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;
import antivirus.scan2.AntiVirusManager;

import app.ads.mediation.LoadState;
import app.ads.mediation.PlacementLoader;
import app.ads5.AdPolicyConfig;
import app.antivirus.detected.ScannedItemGroupBuilder;
import app.antivirus.detected.VirusDetectedGroupHeader;
import app.antivirus.detected.VirusDetectedSubItem;
import app.core2.AppConfig;
import app.core2.UserModeManager;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.list.item.ExpandableHeaderItem;
import app.list.item.SpaceHeaderItem;
import app.list.item.SubItem;
import app.notify.AppUpdateChecker;
import app.progress.FragmentRefreshTask;
import app.progress.IssueDetectedFragment;
import app.progress.SolvingFragment;
import eu.davidea.flexibleadapter.items.IHeader;
import app.scan5.ScanRecordRepository;
import app.util4.DateUtils2;
import board.BoardKey;
import board.PublicBoard;
import event.bus.EventBuses;
import event.bus.EventTarget;
import intents.ActionType;
import issue.CompleteLayoutMode;
import issue.IssueStep;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@FirebaseEvent
public class VirusScanFragment extends IssueDetectedFragment {

    /**
     * Sum of the local app and file totals, set only on getItems' issue-detected path; the summary
     * wording depends on whether it is above zero.
     */
    public int detectedThreatCount = 0;
    /**
     * Kept across calls, so the last built summary survives when nothing is left uncured.
     */
    public String summaryText2 = "";
    /**
     * Taken from a detected item in getItems; 0 means none, which leaves the status text empty.
     */
    public long detectedTime = 0;

    /**
     * Bound to the main looper, so work posted here runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final DetectedItemActionListener progressIssueAction = new DetectedItemActionListener(this);
    public final ReportStatusListener virusSendReportAction =  new ReportStatusListener(this);
    public final DetectedItemListListener sdCardPermissionAction = new DetectedItemListListener(this);
    public final CleanProgressListener cleanProgressAction = new CleanProgressListener(this);
    public final CleanResultListener cleanFinishAction = new CleanResultListener(this);

    @Override
    public final void initialize() {
        // Maps each listener field to the event type it handles in the inherited listeners map.
        listeners.put(EventType.ProgressIssueDetectedItemAction, progressIssueAction);
        listeners.put(EventType.AntiVirusCleanProgress, cleanProgressAction);
        listeners.put(EventType.AntiVirusCleanFinish, cleanFinishAction);
        listeners.put(EventType.VirusSendReportFinish, virusSendReportAction);
        listeners.put(EventType.GrantSDCardPermission, sdCardPermissionAction);
    }

    @Override
    public boolean enableIssueSolveButton() {
        return true;
    }

    /**
     * With an issue already flagged, it uses the manager's in-memory detections. Otherwise, if
     * unsolved problems exist, it loads the unclean stored records and writes them back into the
     * manager. With neither, an empty list goes to the builder.
     */
    @Override
    public final List getItems() {
        List result = Collections.emptyList();
        AntivirusScanManager manager = AntivirusScanManager.INSTANCE;

        if (manager.isIssueDetected()){
            List<AntiVirusOnAccessScanDetectedItem> scanDetectedItems = manager.getAntiVirusInfoItemList();
            if (scanDetectedItems != null && !scanDetectedItems.isEmpty()) {
                // The time comes from the first item here but from the last item on the
                // stored-record path.
                detectedTime = scanDetectedItems.get(0).detectedTime;
            }
            // Each long total is cast to int before adding, e.g. 2 apps and 3 files give 5.
            detectedThreatCount = (int) manager.getTotalLocalAppCount()
                    + (int) manager.getTotalLocalFileCount();

            result = scanDetectedItems;
        } else if (manager.checkExistUnsolvedProblems()) {
            List<AntiVirusOnAccessScanDetectedItem> scanDetectedItems;
            scanDetectedItems = ScanRecordRepository.INSTANCE.getAllUnCleanRecordData();
            manager.setAntiVirusInfoItemList(scanDetectedItems);

            if (scanDetectedItems != null && !scanDetectedItems.isEmpty()) {
                AntiVirusOnAccessScanDetectedItem scanDetectedItem =
                        scanDetectedItems.get(scanDetectedItems.size() - 1);
                detectedTime = scanDetectedItem.detectedTime;
            }

            result = scanDetectedItems;
        }
        return new ScannedItemGroupBuilder().get(getContext(), result);
    }

    @Override
    public final SmoothScrollLinearLayoutManager createLayoutManager () {
        return new SmoothScrollLinearLayoutManager(getContext());
    }

    public final boolean hasNoThreatGroups() {
        // True when the adapter is missing or empty, or has no VirusDetectedGroupHeader among its
        // headers.
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        for(IHeader item : adapter.getHeaderItems()) {
            if (item instanceof VirusDetectedGroupHeader) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onSolve() {
        List<VirusDetectedSubItem> cleanItems = new ArrayList<>();
        for (IHeader item : adapter.getHeaderItems()) {
            if (!(item instanceof VirusDetectedGroupHeader)) {
                continue;
            }
            // Every sub-item is cast to VirusDetectedSubItem, so another type throws
            // ClassCastException.
            for (SubItem subItem : ((VirusDetectedGroupHeader)item).getSubItems()) {
                cleanItems.add((VirusDetectedSubItem) subItem);
            }
        }

        boolean isSuccess = false;
        // With items, the clean request runs on AsyncTask's serial executor off the UI thread;
        // with none, finishCure posts the solved event at once. Analytics is sent either way.
        if (!cleanItems.isEmpty()) {
            isSuccess = true;
            AntivirusCleanRequest cleanRequest = new AntivirusCleanRequest(getContext(), getFragmentManager(), cleanItems);
            AsyncTask.execute(new CleanTaskRunnable(this, cleanRequest));
        }

        if (!isSuccess) {
            finishCure();
        }

        Bundle map = AnalyticsEvents.INSTANCE.getParam("Scan_Cure_Clicked_Danger");
        SolvingFragment.sendActionEvent(map, "MF01_Scan");
    }

    @Override
    public void interceptBackPressed(Runnable backPressedTask) {
        // While threat groups remain, the back press is held and a remove-or-cancel dialog is
        // shown, with backPressedTask handed to CureDialogListener. Otherwise a pending app update
        // shows its dialog without running the task.
        if (!hasNoThreatGroups()) {
            ParamMap paramMap = new ParamMap(getClass());
            paramMap.put(ParamKey.DialogId, DialogType.COMMON_REMOVE_OR_CANCEL);
            paramMap.put(ParamKey.DialogShowInCurrentActivity, true);
            paramMap.put(ParamKey.CustomDialogTitle, getString(R.string.dialog_title_plz_complete_threats));
            paramMap.put(ParamKey.CustomDialogMessage, getString(R.string.anti_virus_exit_warning_message));
            paramMap.put(ParamKey.CustomDialogNegativeButton, getString(R.string.label_next_time));
            paramMap.put(ParamKey.CustomDialogPositiveButton, getString(R.string.label_threats));

            new CureDialogListener(this, backPressedTask).startAction(new Event(EventType.OnBtnClicked, paramMap));

            Bundle param = AnalyticsEvents.INSTANCE.getParam("Scan_CureDialog_Viewed");
            SolvingFragment.sendActionEvent(param, "MF01_Scan");

        } else {
            if (AppUpdateChecker.isNeedAppUpdate()) {
                ActionType action = ActionType.ShowAppUpdateAlarmDialog;
                action.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(getClass())));
            } else {
                backPressedTask.run();
            }
        }
    }

    public final void removeThreatItem(VirusDetectedSubItem subItem) {
        VirusDetectedGroupHeader header = (VirusDetectedGroupHeader) subItem.getHeader();
        // Read before any removal, and the later checks reuse this stored index.
        int headerPosition = adapter.getGlobalPositionOf(header);
        int subItemPosition = adapter.getGlobalPositionOf(subItem);
        // getGlobalPositionOf gives -1 when the row is not in the adapter, so only a present row
        // is removed; the header's own list is updated either way.
        if (subItemPosition > -1) {
            adapter.removeItem(subItemPosition);
        }

        header.removeSubItem(subItem);
        adapter.notifyItemChanged(adapter.getGlobalPositionOf(header));
        if (header.getSubItems().isEmpty() && headerPosition >= 0) {
            if (adapter.getItem(headerPosition) instanceof VirusDetectedGroupHeader) {
                adapter.removeItem(headerPosition);
            }
            // Removing the empty header shifts the next row into the same index, so a
            // SpaceHeaderItem right after it goes too. E.g. a header at 4 and a space row at 5:
            // after removing 4, the space row sits at 4 and is removed.
            if (adapter.getItem(headerPosition) instanceof SpaceHeaderItem) {
                adapter.removeItem(headerPosition);
            }
        }

        // The refresh runs 300 ms later through the inherited handler, after the removals.
        handler.postDelayed(new FragmentRefreshTask(this), 300);
    }

    public final void finishCure() {
        AntivirusScanManager manager = AntivirusScanManager.INSTANCE;
        // Called first, before the solved event carrying the deleted-app count as TotalSize is
        // posted to the progress fragments.
        manager.writeCancelAtSolvedTime();

        ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.TotalSize, manager.getDeletedAppCount());
        EventBuses.postTo(EventType.ProgressDetectedIssueSolved, paramMap, EventTarget.toProgressFragments);
    }

    @Override
    public IssueStep next() {
        // In Korea mode, if the AppConfig ad flag is on and that ad is not ready, the complete
        // screen comes at once. In both modes, a loaded interstitial allowed by the ad policy
        // leads to ProgressAdFragment. Otherwise a delay event is logged and the complete screen
        // follows.
        try {
            PlacementLoader loader = getActivity() instanceof ProgressActivity ? ((ProgressActivity) getActivity()).getInterstitialAdChain() : null;
            // max is null when the activity is not a ProgressActivity or has no loader; null never
            // equals LoadSuccess, so no ad step is chosen.
            LoadState max = loader != null ? loader.getCurrentState() : null;

            boolean country = app.core2.UserModeManager.INSTANCE.isKorea();
            if (country) {
                boolean coupangAntiScan = AppConfig.INSTANCE.getCoupangAntiScan();
                if (coupangAntiScan && !AdPolicyConfig.Companion.readyToShowCoupangAd(AdPolicyConfig.AdArea.Antivirus)){
                    return (IssueStep) AntivirusCompleteFragment.class.newInstance();
                }

                if (getContext() != null && (max == LoadState.LoadSuccess)
                        && AdPolicyConfig.Companion.readyToShowInterstitialAd(getContext(), AdPolicyConfig.InterstitialAdArea.Antivirus)
                ) {
                    return (IssueStep) ProgressAdFragment.class.newInstance();
                }

                Bundle paramMap = AnalyticsEvents.INSTANCE.getParam("Interstitial_Scan_AD_Load_DELAY");
                SolvingFragment.sendActionEvent(paramMap, "Interstitial");

                AntivirusScanManager manager = AntivirusScanManager.INSTANCE;

                boolean isCancelDue = manager.isCancelProgressing();
                boolean isCancelLate = PublicBoard.INSTANCE.read(BoardKey.IsAntiVirusCloudStop, false);
                // A cancel in progress or the stored IsAntiVirusCloudStop flag switches the
                // complete screen to NoDetectedIssues mode.
                boolean isScanStopped = isCancelDue || isCancelLate;
                if (isScanStopped) {
                    manager.setCompleteLayoutMode(CompleteLayoutMode.NoDetectedIssues);
                }
                return (IssueStep) AntivirusCompleteFragment.class.newInstance();
            } else {
                if (getContext() != null && (max == LoadState.LoadSuccess)
                        && AdPolicyConfig.Companion.readyToShowInterstitialAd(getContext(), AdPolicyConfig.InterstitialAdArea.Antivirus)
                ) {
                    return (IssueStep) ProgressAdFragment.class.newInstance();
                }

                Bundle paramMap = AnalyticsEvents.INSTANCE.getParam("Interstitial_Scan_AD_Load_DELAY");
                SolvingFragment.sendActionEvent(paramMap, "Interstitial");

                AntivirusScanManager manager = AntivirusScanManager.INSTANCE;

                boolean isCancelDue = manager.isCancelProgressing();
                boolean isCancelLate = PublicBoard.INSTANCE.read(BoardKey.IsAntiVirusCloudStop, false);
                boolean isScanStopped = isCancelDue || isCancelLate;
                if (isScanStopped) {
                    manager.setCompleteLayoutMode(CompleteLayoutMode.NoDetectedIssues);
                }
                return (IssueStep) AntivirusCompleteFragment.class.newInstance();
            }
        } catch (Exception e) {
            // Any failure, including from reflective newInstance, yields null instead of a step.
            return null;
        }
    }


    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return AnalyticsEvents.INSTANCE.getParam("SV_Scan_Danger");
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "SV01_Scan";
    }

    @Override
    public CharSequence getIssueDetectedStatusText() {
        return detectedTime > 0
                ? getString(R.string.summary_text_virus_detected_status,
                DateUtils2.getBestDateTimePatten(detectedTime, "yyyy.MM.dd aa hh:mm"))
                : "";
    }

    @Override
    public CharSequence getIssueDetectedSummaryText() {
        // uncureCount is detected minus solved, e.g. 5 and 2 give 3. With a current-scan threat
        // count the scan wording takes both numbers; otherwise the unclean wording is used. With
        // nothing uncured, the earlier text stays, and the default applies only while it is empty.
        if (detectedThreatCount > 0) {
            AntivirusScanManager manager = AntivirusScanManager.INSTANCE;
            int uncureCount = (int) (manager.getDetectedCount() - manager.getTotalSolvedCount());
            if (uncureCount > 0) {
                summaryText2 = getString(R.string.summary_text_virus_detected_summary_scan, detectedThreatCount, uncureCount);
            }
        } else {
            AntivirusScanManager manager = AntivirusScanManager.INSTANCE;
            int uncureCount = (int) (manager.getDetectedCount() - manager.getTotalSolvedCount());
            if (uncureCount > 0) {
                summaryText2 = getString(R.string.summary_text_virus_detected_summary_unclean, uncureCount);
            }
        }

        if (TextUtils.isEmpty(summaryText2)) {
            summaryText2 = getString(R.string.summary_text_virus_detected_summary_default);
        }
        return summaryText2;
    }

    @Override
    public int getIssueDetectedTitleColorRes() {
        return R.color.tertiary_color_error_red;
    }

    @Override
    public CharSequence getIssueDetectedTitleText() {
        return getString(R.string.summary_text_virus_detected_title);
    }

    @Override
    public int getIssueDetectedTitleDrawable() {
        return R.drawable.ico_notice_red_24;
    }

    @Override
    public CharSequence getIssueSolveButtonText() {
        // Appends the uncured count, e.g. 4 detected and 1 solved add " (3)".
        AntivirusScanManager manager = AntivirusScanManager.INSTANCE;
        return getResources().getString(R.string.button_text_anti_virus_issue_solve)
                + " (" + (int) (manager.getDetectedCount() - manager.getTotalSolvedCount()) + ")";
    }

    @Override
    public View getIssueDetectedLayout(Context context) {
        View result = super.getIssueDetectedLayout(context);

        AntivirusScanManager manager = AntivirusScanManager.INSTANCE;
        int detectedCount = 0;
        // Each ExpandableHeaderItem row adds its sub-item count, e.g. groups of 2 and 3 store 5;
        // sub-item rows themselves add nothing.
        for (int i = 0; i < adapter.getItemCount(); ++i) {
            Object item = adapter.getItem(i);
            if (item instanceof ExpandableHeaderItem) {
                detectedCount += ((ExpandableHeaderItem)item).getSubItems().size();
            }
        }

        manager.setDetectedCount(detectedCount);
        manager.setIssueDetected(true);

        return result;
    }

    @Override
    public void onClickSolveButton() {
        AnimatorSet animatorSet = new AnimatorSet();

        // Created on first use, then its virusCleanAnimator is played with
        // FragmentAnimationEndListener attached before start.
        if (layoutMeasurer == null)
            layoutMeasurer = new RateHolder(this);
        animatorSet.play((Animator) layoutMeasurer.virusCleanAnimator);
        animatorSet.addListener(new FragmentAnimationEndListener(this));
        animatorSet.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy(){
        // Both calls are made before the base teardown runs.
        AsyncTask.execute(new ResetCleanTypeTask(this));
        AntiVirusManager.INSTANCE.asyncSendVirusDetectedInfo();
        super.onDestroy();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Set after super.onCreateView has built the view.
        headerBar.setOnClickClose(new BackPressAction(this));
        return view;
    }

    @Override
    public void onUpdateLayout(final Event event) {

    }

}
