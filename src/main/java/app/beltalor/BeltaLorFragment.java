/*
 * Drives the junk-file cleanup step of an issue-solving flow. getItems builds grouped, checkable
 * rows from the junk groups held by JunkFileCleanerManager. getIssueSolveButtonText recomputes the
 * checked size and count, which onSolve and enableIssueSolveButton then read. solveInBackground
 * cleans each checked group through cleanFileGroup, which keeps a running cleaned total and
 * per-group-class sizes. It then reports both to the manager and starts the uncleaned-virus check
 * task. Back presses with groups on screen ask for confirmation. The page also hosts a native ad
 * banner and a display ad.
 */
package app.beltalor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.event.Event;
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd;
import com.igaworks.ssp.part.nativead.binder.AdFitViewBinder;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.IHeader;

import analytics.ActionAnnotation;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;

import app.action.SenderItemType;
import app.actions.ActionItem;
import app.cache.CacheItem;
import app.cleaner.EmptyFolderGroup;
import app.cleanup.JunkGroup;
import app.di3.TaskRegistry;
import app.dialog.InnerProgressDialog;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.filecleaner.CheckGroupHeader;
import app.filecleaner.ui.CheckedGroupHeader;
import app.filecleaner.ui.FileCleanGroupBuilder;
import app.format.FileSizeFormatter;
import app.list.item.TitledItem;
import app.log.Logger2;
import app.progress.IssueSolveFragment;
import app.progress.SolvingFragment;
import app.task3.BackgroundTask;
import app.task3.TaskState;
import app.toast.ToastUtils;

import ad.mediation.MediationAdPlacement;

import board.BoardKey;
import board.PublicBoard;

import event.bus.EventBuses;
import event.bus.EventTarget;

import issue.CompleteLayoutMode;
import issue.IssueStep;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@FirebaseEvent
public class BeltaLorFragment extends IssueSolveFragment {
    /**
     * Registered in initialize for ProgressIssueDetectedItemAction events.
     */
    public final BeltaLorItemEventListener cancelListener;
    /**
     * Only getIssueSolveButtonText writes checkedCount and checkedSize, so other readers see the
     * values from its last run.
     */
    public int checkedCount;
    public long checkedSize;
    /**
     * Maps a junk group's class name to the total bytes cleaned for that class, summed across
     * calls.
     */
    public final HashMap<String, Long> groupSizeMap;
    public RefreshRunnable progressHandler;
    /**
     * Running total of bytes cleaned. While it is zero, cleanFileGroup resets the stored cleanup
     * records, and onDestroy uses it to decide whether to record a cancel time.
     */
    public long totalCleanedSize;

    @ActionAnnotation
    public class ClearCacheAction extends ActionItem {
    }

    @FirebaseEvent(label = "EX04_Cleanup")
    @ActionAnnotation
    public class CleanupExperienceAction extends ActionItem {
    }

    @ActionAnnotation
    public class ShowDetailAction extends ActionItem {
    }

    /**
     * With nothing checked, the step is not solved and a toast is shown. The click analytics event
     * is sent in both cases.
     */
    @Override
    public final void onSolve() {
        if (this.checkedSize > 0) {
            super.onSolve();
        } else {
            ToastUtils.showToast(requireContext(), requireContext().getString(R.string.image_comparison_none_selected_toast));
        }
        SolvingFragment.sendActionEvent(AnalyticsEvents.INSTANCE.getParam("Qc_Recommend_Delete_Clicked"), "MF02_Quick_Clean");
    }

    @Override
    public final void initialize() {
        this.listeners.put(EventType.ProgressIssueDetectedItemAction, this.cancelListener);
    }

    public BeltaLorFragment() {
        this.groupSizeMap = new HashMap();
        this.cancelListener = new BeltaLorItemEventListener(this);
    }

    @Override
    public boolean enableIssueSolveButton() {
        return this.checkedSize > 0;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "SV02_Quick_Clean";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return AnalyticsEvents.INSTANCE.getParam("SV_Qc_Recommend");
    }

    @Override
    public int getIssueDetectedTitleColorRes() {
        return R.color.primary_color_green_text;
    }

    @Override
    public CharSequence getIssueDetectedTitleText() {
        return getString(R.string.summary_text_optimize_detected_title);
    }

    @Override
    public int getIssueDetectedTitleDrawable() {
        return 0;
    }

    /**
     * Returns an empty string when the fragment is detached or the formatted deletable size is
     * empty. Otherwise the size is placed into the summary template.
     */
    @Override
    public CharSequence getIssueDetectedSummaryText() {
        Context context;
        if (!isAdded()) {
            return "";
        }
        String fileSize = FileSizeFormatter.formatFileSize(getContext(), JunkFileCleanerManager.INSTANCE.getScanDeleteAbleSize());
        if (!TextUtils.isEmpty(fileSize)) {
            context = getContext();
            return context.getString(R.string.summary_text_optimize_detected_summary, new Object[]{fileSize});
        }
        return "";
    }

    @Override
    public CharSequence getIssueDetectedStatusText() {
        isAdded();
        return "";
    }

    /**
     * Side effect: rebuilds checkedSize and checkedCount from every CheckedGroupHeader in the
     * adapter. For example, two headers with 2 items of 1 MB and 3 items of 500 KB give 1.5 MB and
     * a count of 5, which fill the enabled button template.
     */
    @Override
    public CharSequence getIssueSolveButtonText() {
        if (!isAdded()) {
            return "";
        }
        int count;
        this.checkedSize = 0;
        this.checkedCount = 0;
        if (this.adapter != null) {
            for (int i = 0; i < this.adapter.getItemCount(); i++) {
                if (this.adapter.getItem(i) instanceof CheckedGroupHeader) {
                    CheckGroupHeader header = (CheckedGroupHeader) this.adapter.getItem(i);
                    if (header != null) {
                        this.checkedSize += header.getCheckedItemSize();
                        count = this.checkedCount;
                        this.checkedCount = (int) (((long) count) + header.getCheckedItemCount());
                    }
                }
            }
        }
        if (this.checkedSize > 0) {
            Object[] objArr = new Object[2];
            objArr[0] = FileSizeFormatter.formatFileSize(getContext(), this.checkedSize);
            count = this.checkedCount;
            objArr[1] = Integer.valueOf(count);
            return getString(R.string.button_text_file_clean_issue_solve_enable, objArr);
        }
        return getString(R.string.button_text_file_clean_issue_solve);
    }

    @Override
    public final SmoothScrollLinearLayoutManager createLayoutManager() {
        return new SmoothScrollLinearLayoutManager(getContext());
    }

    /**
     * Uses the current junk groups when an issue is detected, and the last saved groups when
     * unsolved problems remain. Otherwise it uses an empty list. If the builder throws, the error
     * is logged and null is returned.
     */
    @Override
    public final List getItems() {
        List junkGroups = Collections.emptyList();
        JunkFileCleanerManager manager = JunkFileCleanerManager.INSTANCE;
        if (manager.isIssueDetected()) {
            junkGroups = manager.getJunkGroupList();
        } else if (manager.checkExistUnsolvedProblems()) {
            junkGroups = manager.getLastJunkGroupList();
        }
        try {
            return new FileCleanGroupBuilder().get(getContext(), junkGroups);
        } catch (Exception e) {
            Logger2.exception(e);
            return null;
        }
    }

    /**
     * Only headers with a checked size above zero are cleaned, one junk group at a time. The
     * totals are handed to the manager only after all groups are done. The virus check task is
     * started unless it is already Running.
     */
    @Override
    public final void solveInBackground() {
        new ShowDetailAction().startAction(new Event(EventType.OnBtnClicked));
        for (int i = 0; i < this.adapter.getItemCount(); i++) {
            TitledItem item = (TitledItem) this.adapter.getItem(i);
            if (item instanceof CheckedGroupHeader) {
                if (((CheckedGroupHeader) item).getCheckedItemSize() > 0) {
                    Map<JunkGroup, List<CacheItem>> checkedItems = ((CheckedGroupHeader) item).getCheckedItem();
                    for (JunkGroup key : checkedItems.keySet()) {
                        cleanFileGroup(key, (List) checkedItems.get(key));
                    }
                }
            }
        }
        JunkFileCleanerManager manager = JunkFileCleanerManager.INSTANCE;
        manager.addResultGroupNameNSizeMap(this.groupSizeMap);
        manager.setResultDeletedSize(this.totalCleanedSize);
        new CleanupExperienceAction().startAction(new Event(EventType.OnBtnClicked));
        BackgroundTask task = TaskRegistry.AntiVirus.getBackgroundTask("VIRUS_CHECK_UNCLEANED_VIRUS");
        if (task.getState() != TaskState.Running) {
            task.start(new ParamMap(getClass()));
        }
    }

    /**
     * If the selection is empty, the back action runs at once. Otherwise a remove-or-cancel dialog
     * is shown in the current activity, and BeltaLorDialogListener receives the deferred back
     * action.
     */
    @Override
    public void interceptBackPressed(Runnable runnable) {
        if (isSelectionEmpty()) {
            runnable.run();
            return;
        }
        ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.DialogId, DialogType.COMMON_REMOVE_OR_CANCEL);
        paramMap.put(ParamKey.DialogShowInCurrentActivity, Boolean.TRUE);
        paramMap.put(ParamKey.CustomDialogTitle, getString(R.string.dialog_title_plz_complete_quick_clean));
        paramMap.put(ParamKey.CustomDialogMessage, getString(R.string.dialog_message_plz_complete_quick_clean));
        paramMap.put(ParamKey.CustomDialogNegativeButton, getString(R.string.label_next_time));
        paramMap.put(ParamKey.CustomDialogPositiveButton, getString(R.string.label_coutinue_clean));
        new BeltaLorDialogListener(this, runnable).startAction(new Event(EventType.OnBtnClicked, paramMap));
        SolvingFragment.sendActionEvent(AnalyticsEvents.INSTANCE.getParam("Qc_Dialog_Viewed"), "MF02_Quick_Clean");
    }

    /**
     * Closes the progress dialog, then reports the cleaned total to the progress fragments.
     */
    @Override
    public final void hideProgress() {
        InnerProgressDialog.hideProgressDialog();
        postDetectedIssueSolved();
    }

    /**
     * Called once per junk group by solveInBackground. The clean request is posted as an event
     * rather than deleting files here.
     */
    public final void cleanFileGroup(JunkGroup junkGroup, List<CacheItem> list) {
        long totalSize = 0;
        // While nothing has been counted yet, the stored cleanup time, cancel time and size are
        // invalidated.
        if (this.totalCleanedSize == 0) {
            PublicBoard.INSTANCE.invalidate(BoardKey.JunkFileCleanedTimeAtCancel);
            PublicBoard.INSTANCE.invalidate(BoardKey.JunkFileCleanedTime);
            PublicBoard.INSTANCE.invalidate(BoardKey.JunkFileCleanedSize);
        }
        ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.FileCleanGroup, junkGroup);
        paramMap.put(ParamKey.FileCleanGroupItems, list);
        if (junkGroup instanceof EmptyFolderGroup) {
            // empty folders are counted as one 4 KB block each
            totalSize = list.size() * 4096;
        } else {
            for (CacheItem cacheItem : list) {
                totalSize += cacheItem.getTotalSize();
            }
        }
        SenderItemType.CleanJunkFile.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap));
        // Groups of the same class share one map key, so cleaning 100 and then 200 bytes under one
        // class stores 300.
        if (totalSize > 0) {
            this.totalCleanedSize += totalSize;
            if (this.groupSizeMap.containsKey(junkGroup.getClass().getName())) {
                totalSize += this.groupSizeMap.get(junkGroup.getClass().getName()).longValue();
            }
            this.groupSizeMap.put(junkGroup.getClass().getName(), totalSize);
        }
    }

    /**
     * Returns true when there is no adapter, the adapter has no items, or no header is a
     * CheckedGroupHeader. A CheckedGroupHeader counts as a selection regardless of how many of its
     * items are checked.
     */
    public final boolean isSelectionEmpty() {
        if (this.adapter == null || this.adapter.isEmpty()) {
            return true;
        }
        for (IHeader headerItem : this.adapter.getHeaderItems()) {
            if (headerItem instanceof CheckedGroupHeader) {
                return false;
            }
        }
        return true;
    }

    public final void postDetectedIssueSolved() {
        ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.TotalSize, Long.valueOf(this.totalCleanedSize));
        EventBuses.postTo(EventType.ProgressDetectedIssueSolved, paramMap, EventTarget.toProgressFragments);
    }

    /**
     * When a cancel is in progress, the completion screen is switched to the no-issues layout
     * before the next step is created. If reflection fails, null is returned.
     */
    @Override
    public IssueStep next() {
        try {
            if (JunkFileCleanerManager.INSTANCE.isCancelProgressing()) {
                JunkFileCleanerManager.INSTANCE.setCompleteLayoutMode(CompleteLayoutMode.NoDetectedIssues);
            }
            return (IssueStep) BeltaLorCompleteFragment.class.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onUpdateLayout(Event event) {
    }

    @Override
    public void onClickSkip() {
        super.onClickSkip();
        SolvingFragment.sendActionEvent(AnalyticsEvents.INSTANCE.getParam("Qc_Recommend_Skip_Clicked"), "MF02_Quick_Clean");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.progressHandler = new RefreshRunnable(this);
        new ClearCacheAction().startAction(new Event(EventType.OnBtnClicked));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // The header's close button goes through BackPressCallback, so it gets the same
        // confirmation as a back press.
        this.headerBar.setOnClickClose(new BackPressCallback(this));
        // The native ad view is inflated, configured and added to the banner container before
        // loadAd is called.
        View innerView = View.inflate(view.getContext(), R.layout.igaworks_biz_board, null);
        AdPopcornSSPNativeAd nativeAd = (AdPopcornSSPNativeAd) innerView.findViewById(R.id.adpopcorn_native_ad);
        nativeAd.setPlacementId("YOUR_ADPOPCORN_PLACEMENT_ID");
        nativeAd.setNativeAdEventCallbackListener(new NativeAdCallback());
        nativeAd.setAdFitViewBinder(new AdFitViewBinder.Builder(R.id.ad_fit_biz_board).bizBoardAd(true).build());
        ViewGroup container = (ViewGroup) view.findViewById(R.id.biz_banner_content);
        container.setVisibility(View.VISIBLE);
        container.addView(innerView);
        nativeAd.loadAd();
        View displayAdView = View.inflate(view.getContext(), R.layout.common_display_advertise_layout, null);
        ((DisplayAdLayout) displayAdView.findViewById(R.id.display_ad_layout)).setObriVex(new MediationAdPlacement(AdvertisementPlacementId.BeltaLorSolve));
        this.adLayoutWrapper.setVisibility(View.VISIBLE);
        // The empty area is hidden so the display ad takes its place.
        this.emptyArea.setVisibility(View.GONE);
        this.adLayoutWrapper.addView(displayAdView);
        return view;
    }

    @Override
    public void onDestroy() {
        // A cancel-time record is written only if some bytes were cleaned and a cancel is in
        // progress.
        if (this.totalCleanedSize > 0 && JunkFileCleanerManager.INSTANCE.isCancelProgressing()) {
            JunkFileCleanerManager.INSTANCE.writeCancelAtCleanedTime();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Removes any pending progressHandler posts so the refresh runnable cannot run after the
        // fragment is detached.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.progressHandler);
        }
        super.onDetach();
    }
}
