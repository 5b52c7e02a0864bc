/*
 * Runs the progress screen of the junk-file scan and handles only events tagged FullScanJunkFile.
 * Step events go to the two handlers bound in initBindings. Summary updates fill in a missing
 * category label and, while no activity is resumed, schedule one delayed notice. When the scan
 * finishes or is canceled, the results go into the JunkFileCleanerManager singleton, the scan
 * notifications are cancelled and JunkScanRunnable runs off the main thread. next() then picks the
 * following screen. Back presses show a continue-or-cancel warning dialog while allowBack is
 * false.
 */
package app.beltalor;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.event.Event;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;

import app.action.SenderItemType;
import app.ads.mediation.PlacementLoader;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import event.bus.EventBuses;
import event.bus.EventTarget;
import app.labels.CategoryLabelProvider;
import app.notify.AppUtils;
import app.dialog3.DialogType;
import app.dispatch5.TaskDispatcher;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import issue.IssueStep;
import issue.CompleteLayoutMode;
import issue.IssueCompletionState;
import issue.ProgressingLayoutProvider;
import ad.mediation.MediationAdPlacement;
import app.notification3.PromotedIssueNotifier;
import app.prefs.AppSettings;
import app.progress.BaseProgressFragment;
import app.resource.ResourceUtils;
import task.MainThreadHandler;
import app.actions.MutableUiState;
import app.actions.UiState;
import app.task3.TaskState;
import app.util4.NetworkUtils;

@FirebaseEvent
public class BeltaLorProgressFragment extends BaseProgressFragment implements ProgressingLayoutProvider {

    /**
     * Each of these handlers receives this fragment and is put into the base class's handler map
     * by initBindings.
     */
    public final JunkGroupEventChecker stepIncreasedHandler = new JunkGroupEventChecker(this);
    public final JunkSizeEventListener stepFinishedHandler = new JunkSizeEventListener(this);

    public final PlacementLoader fullAdLoader;

    /**
     * Together these post resumeRunnable 300 ms after a summary update that arrives while the app
     * is in the background. onResume removes it again.
     */
    public final MainThreadHandler delayedHandler;
    public final ScanningNotifyRunnable resumeRunnable;

    public long timestamp;
    /**
     * False by default, so back presses open the warning dialog instead of leaving.
     */
    public boolean allowBack;
    /**
     * Set from the TotalSize parameter when the scan finishes, and 0 when the parameter is absent.
     */
    public long totalSize;
    public final Handler mainHandler;
    /**
     * Allows at most one pending resumeRunnable. onResume clears it.
     */
    public boolean postPending;
    /**
     * True between onPause and onResume. While it is true, onProgressFinished skips cancelling
     * notifications.
     */
    public boolean paused;
    public final HashMap<String, Long> extraData;

    public BeltaLorProgressFragment() {
        this.fullAdLoader = new PlacementLoader(AdvertisementPlacementId.BeltaLorProgress);
        this.delayedHandler = new MainThreadHandler();
        this.resumeRunnable = new ScanningNotifyRunnable();
        this.totalSize = 0;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.extraData = new HashMap<>();
    }


    @Override
    public final void loadItems(TaskDispatcher taskDispatcher) {
        taskDispatcher.run();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation of this fragment. The complete and item screens later read the
        // same singleton.
        JunkFileCleanerManager.INSTANCE.initManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreate = super.onCreateView(inflater, container, savedInstanceState);
        this.layoutCustomHeaderBar.setOnClickClose(new BackPressedInvoker(this));
        updateSubTitle(getString(R.string.file_clean_summary_scan));
        // An empty result text makes updateProgressInfo show the title string as it is.
        this.updateProgressInfo(getString(R.string.file_clean_label_finding), "");
        return onCreate;
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.file_cleaning_start_start);
    }

    @Override
    public final BitmapDrawable getBackgroundDrawable() {
        return (BitmapDrawable) ResourceUtils.getDrawable(getContext(), R.drawable.img_scan_clean);
    }

    @Override
    public final String getPercentPrefix() {
        return getString(R.string.file_clean_bottom_progress_text_prefix);
    }

    @Override
    public final View createMiddleView(Context context) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void initBindings() {
        // Routes StepIncreased and StepFinished events from the base class's raw EnumMap to the
        // two handlers.
        EnumMap handlers = eventHandlers;
        handlers.put(EventType.StepIncreased, stepIncreasedHandler);
        handlers.put(EventType.StepFinished, stepFinishedHandler);
    }

    @Override
    public final void initAds() {
        displayAdLayout.setVisibility(View.VISIBLE);
        displayAdLayout.setObriVex(new MediationAdPlacement(AdvertisementPlacementId.BeltaLorProgress));
    }

    @Override
    public final void postUiPrepared() {
        super.postUiPrepared();

        // The full-screen ad loads only with an activity and a network connection. When
        // showFullAdStatus is false, the stored show count is advanced instead. The load callback
        // takes no action on either result.
        if(getActivity() != null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                if (AppUtils.Companion.showFullAdStatus()) {
                    fullAdLoader.load(getActivity(), status -> {
                        switch (status) {
                            case LoadSuccess:
                                break;
                            case LoadFail:
                                break;
                        }
                    });
                } else {
                    AppSettings.INSTANCE.setShowFullAdCount(AppUtils.Companion.getNextShowFullAdCount());
                }
            }
        }


    }

    @Override
    public final void onProgressSummaryUpdate(Event event) {
        // Ignores events from other sender types, as well as events that arrive while the fragment
        // is detached.
        if (!isAdded() || !event.equalSenderItemType(SenderItemType.FullScanJunkFile))
            return;

        String summary = event.params.getString(ParamKey.Summary, "");
        String fileCleanGroup = event.params.getString(ParamKey.FileCleanGroup, "");

        // A missing summary is filled from the category label of the group before the base class
        // handles the event, so the base class sees the added text. An empty label leaves the
        // parameters unchanged.
        if (TextUtils.isEmpty(summary)) {
            CategoryLabelProvider oCategory = new CategoryLabelProvider();
            summary = oCategory.get(getContext(), fileCleanGroup);

            if (!TextUtils.isEmpty(summary)) {
                event.params.put(ParamKey.Summary, summary);
            }
        }

        super.onProgressSummaryUpdate(event);

        String progressInfo = event.params.getString(ParamKey.FileCleanerProgressInfo, "");

        // An empty string or one starting with File.separator gives FALSE, and anything else gives
        // TRUE. For example, "/sdcard/a.tmp" gives FALSE and "com.example" gives TRUE.
        Pair<Boolean, String> result = TextUtils.isEmpty(progressInfo) ?
                Pair.create(Boolean.FALSE, progressInfo) :
                progressInfo.startsWith(File.separator) ?
                        Pair.create(Boolean.FALSE, progressInfo) :
                        Pair.create(Boolean.TRUE, progressInfo);

        boolean isAppFileCleaning = result.first;

        long junkSizeCount = event.params.getLong(ParamKey.TotalSize, 0);
        ArrayList groups = (ArrayList) event.params.get(ParamKey.FileCleanGroupInfoList);

        // Posts only when the fragment is attached but not resumed, nothing is already pending and
        // no activity of the app is resumed. This keeps a stream of updates from queuing
        // duplicates.
        if (!isResumed() && !postPending && isAdded() && !MainApplication.getInstance().isExistResumedActivity()) {

            postPending = true;
            delayedHandler.postDelayed(resumeRunnable, 300L);

        }
    }


    @Override
    public void onPause() {
        super.onPause();

        // Notification
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Notification
        paused = false;
        // Clearing the flag and removing the runnable means a notice queued while the app was in
        // the background never fires once the screen is visible.
        postPending = false;

        delayedHandler.removeCallbacks(resumeRunnable);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public final void updateProgressInfo(String title, String resultText) {

        // All three text views, which the base class provides, must exist. Otherwise the call does
        // nothing.
        if (isAdded() && getContext() != null && tvProgressInfoGroup != null && tvProgressInfoLabel != null && tvProgressInfoDetail != null) {
            String label = title;
            // A non-empty result text makes the label the category label for the title. The group
            // line always shows the finding string.
            if (!TextUtils.isEmpty(resultText)) {
                CategoryLabelProvider oCategory = new CategoryLabelProvider();
                label = oCategory.get(getContext(), title);
            }

            CategoryLabelProvider oCategory = new CategoryLabelProvider();
            oCategory.get(getContext(), title);

            tvProgressInfoGroup.setText(getString(R.string.file_clean_group_finding));
            tvProgressInfoLabel.setText(label);
            tvProgressInfoDetail.setText(resultText);
        }
    }

    public final void onSummaryTextChanged(String summary) {
        if (isAdded() && !TextUtils.isEmpty(summary)) {
            new SpannableStringBuilder(summary)
                    .setSpan(new ForegroundColorSpan(ResourceUtils.getColor(getContext(), R.color.progress_summary_color)), 0,
                            summary.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Static, so the finish, update and next paths can all call it. It clears the Running state of
     * the FullScanJunkFile item and cancels both the progress and the result notifications.
     */
    public static void cancelNotifications() {
        //Progress NOTIFICATION STOP

        SenderItemType senderItemType = SenderItemType.FullScanJunkFile;
        // The cast requires the item of this sender type to be a MutableUiState. Any other type
        // throws ClassCastException.
        MutableUiState uiState = (MutableUiState) senderItemType.getItem();
        uiState.removeUiState(UiState.Running);
        PromotedIssueNotifier.INSTANCE.requestCancelNotification(app.scan3.EventType.FILE_CLEANING_PROGRESS);
        PromotedIssueNotifier.INSTANCE.requestCancelNotification(app.scan3.EventType.FILE_CLEANING_RESULT);
    }

    /**
     * Leaves the screen only while the activity exists and is not finishing. The cancel click is
     * logged through BeltaLorAction in every case.
     */
    @Override
    public final void prepareUi() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getActivity() != null) {
                getActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        }
        Bundle bundle = AnalyticsEvents.INSTANCE.getParam("Qc_Progress_Cancel_Clicked");
        new BeltaLorAction(bundle).startAction(new Event(EventType.OnBtnClicked));
    }

    @Override
    public void cancelProgress() {
        // Read by BeltaLorCompleteFragment to pick its cancel subtitles.
        JunkFileCleanerManager.INSTANCE.setCancelProgressing(true);
    }

    @Override
    public IssueCompletionState getProgressManageable() {
        return JunkFileCleanerManager.INSTANCE;
    }

    @Override
    public final List<SenderItemType> getActableItemTypes() {
        return Collections.singletonList(SenderItemType.FullScanJunkFile);
    }

    @Override
    public final void onProgressFinished(Event event) {

        if (!event.equalSenderItemType(SenderItemType.FullScanJunkFile)) {
            return;
        }

        // Dismisses the progressing warning dialog, in case it is open, because the scan has
        // finished.
        ParamMap p = new ParamMap(getClass());
        p.put(ParamKey.DialogId, DialogType.PROGRESSING_WARNING);
        EventBuses.postTo(EventType.RequestDismissDialog, p, EventTarget.toDialog);

        // A missing TotalSize gives 0 and so marks no issue. For example, 1048576 bytes sets
        // issueDetected to true.
        totalSize = event.params.getLong(ParamKey.TotalSize, 0);
        // Null when the parameter is absent. The manager receives the value as it is.
        ArrayList junkGroupList = (ArrayList) event.params.get(ParamKey.FileCleanGroupList);

        JunkFileCleanerManager manager = JunkFileCleanerManager.INSTANCE;
        manager.setJunkGroupList(junkGroupList);
        manager.setScanDeleteAbleSize(totalSize);
        manager.setIssueDetected(totalSize > 0);

        // Skipped while paused. onProgressUpdate and next() cancel the notifications as well.
        if (!paused) {
            cancelNotifications();
        }
        // AsyncTask.execute(Runnable) queues the runnable on AsyncTask's shared serial executor,
        // off the main thread.
        AsyncTask.execute(new JunkScanRunnable(this));
    }

    /**
     * Reached once the task is canceled (ModuleEventListener): the canceled scan runs the full
     * finish path. Notifications are then cancelled again, including while paused.
     */
    @Override
    public final void onProgressUpdate(Event event) {

        if (!event.equalSenderItemType(SenderItemType.FullScanJunkFile)) {
            return;
        }
        this.onProgressFinished(event);
        //Progress NOTIFICATION STOP
        cancelNotifications();
    }

    @Override
    public boolean fragmentOnBackPressed() {
        // Returning true consumes the back press while the dialog asks whether to keep cleaning.
        if (!this.allowBack) {

            ParamMap params = new ParamMap(this.getClass());
            params.put(ParamKey.DialogId, DialogType.PROGRESSING_WARNING);
            params.put(ParamKey.CustomDialogTitle, getString(R.string.dialog_title_continue_quick_clean));
            params.put(ParamKey.CustomDialogMessage, getString(R.string.file_clean_progressing_warning_message));
            params.put(ParamKey.CustomDialogNegativeButton, getString(R.string.label_cancel_quick_clean));
            params.put(ParamKey.CustomDialogPositiveButton, getString(R.string.label_continue));

            // The dialog parameters travel in the OnBtnClicked event that starts the listener.
            JunkDialogListener listener = new JunkDialogListener(this);
            listener.startAction(new Event(EventType.OnBtnClicked, params));

            return true;
        } else {
            // Once allowBack is true, the base class handles the back press normally.
            return super.fragmentOnBackPressed();
        }
    }

    /**
     * Order matters. A detected or unsolved issue returns to BeltaLorFragment in
     * DetectedIssueSolved mode. Otherwise a background task that was not canceled leads to the
     * complete screen. A canceled task goes back and returns null. Any exception, including from
     * reflective newInstance, also gives null.
     */
    @Override
    public IssueStep next() {
        try {
            // Cancelled before choosing, so no scan notification outlives the progress screen
            // whatever the outcome.
            cancelNotifications();
            JunkFileCleanerManager manager = JunkFileCleanerManager.INSTANCE;
            if (manager.isIssueDetected() || manager.checkExistUnsolvedProblems()) {
                getProgressManageable().setCompleteLayoutMode(CompleteLayoutMode.DetectedIssueSolved);
                return (IssueStep) BeltaLorFragment.class.newInstance();
            }

            else if (getProgressManageable().getBackgroundModuleTask().getState() != TaskState.Canceled) {
                return (IssueStep) BeltaLorCompleteFragment.class.newInstance();
            } else {
                if (getActivity() != null) {
                    getActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return AnalyticsEvents.INSTANCE.getParam("SV_Qc_Progress");
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "SV02_Quick_Clean";
    }


    @Override
    public View getProgressingLayout(Context context) {
        // Returns null, so this screen supplies no progressing layout.
        return null;
    }
}
