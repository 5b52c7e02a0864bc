/*
 * Shows the result screen after a junk-file clean run and reads its state from the
 * JunkFileCleanerManager singleton, which the progress and item screens also update. Creation
 * stamps the last-run time. Each resume sends one of four screen-view events, chosen by whether
 * auto items, manual items, both or neither were deleted. getProgressedLayout turns the clean
 * report into text rows and stores the final clean state. The other overrides supply titles,
 * subtitles that depend on the cancel flag, the ad placement, the animation asset and the next
 * suggested action to the ReportFragment base.
 */
package app.beltalor;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;
import java.util.List;

import analytics.AnalyticsEventSource;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import analytics.FirebaseTracker;
import analytics.ScreenTarget;
import app.clean.CleanReportBuilder;
import issue.IssueStep;
import issue.CompleteLayoutMode;
import issue.IssueCompletionState;
import issue.IssueIconProvider;
import issue.ProgressedLayoutProvider;
import issue.SolveMode;
import ad.mediation.MediationAdPlacement;
import app.prefs.FileCleanState;
import app.prefs.DraleNoPrefs;
import app.prefs.StorageCleanPrefs;
import app.progress.ReportFragment;
import app.resource.ResourceUtils;
import app.scan5.ScanSummaryRepository;
import app.util4.DateUtils2;
import app.util4.DimensionUtilsKt;

public class BeltaLorCompleteFragment extends ReportFragment implements ProgressedLayoutProvider, IssueIconProvider {

    /**
     * Null until the first getProgressedLayout call inflates it. Later calls reuse it and append
     * rows to whatever it already holds.
     */
    public LinearLayout issueInfoLayout;


    /**
     * Empty marker types, one per deletion outcome, passed to sendStartScreen so that each outcome
     * is reported as a separate screen.
     */
    public class BothDeletedScreen implements ScreenTarget{ }
    public class AutoDeletedScreen implements ScreenTarget{ }
    public class ManualDeletedScreen implements ScreenTarget{ }
    public class NoneDeletedScreen implements ScreenTarget{ }

    /**
     * Uses the same four-way test as onResume, so the parameter set matches the chosen marker as
     * long as the manager flags don't change between the two reads. Both flags true gives the Auto
     * variant, manual only gives AfterRecommend, auto only gives AfterAutoDelete, and the final
     * branch covers only the case where both are false.
     */
    @FirebaseEvent
    public class ReportScreenParams implements AnalyticsEventSource {
        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            boolean isDeletedAutoItem = JunkFileCleanerManager.INSTANCE.isDeletedAutoItem();
            boolean isDeletedManualItem =  JunkFileCleanerManager.INSTANCE.isDeletedManualItem();

            if(isDeletedAutoItem && isDeletedManualItem){
                return AnalyticsEvents.INSTANCE.getParam("SV_Qc_Finish_AfterRecommend_Auto");
            }
            else if(!isDeletedAutoItem && isDeletedManualItem){
                return AnalyticsEvents.INSTANCE.getParam("SV_Qc_Finish_AfterRecommend");
            }
            else if(isDeletedAutoItem && !isDeletedManualItem){
                return AnalyticsEvents.INSTANCE.getParam("SV_Qc_Finish_AfterAutoDelete");
            }
            else {
                return AnalyticsEvents.INSTANCE.getParam("SV_Qc_Finish_AfterUndeleted");
            }
        }

        @Override
        public String getCustomLabel(Event event, Annotation annotation) {
            // Same label that BeltaLorProgressFragment reports, so both screens group under one
            // flow.
            return "SV02_Quick_Clean";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs on every creation, including re-creation of the fragment, so the stored last-run
        // time moves forward each time this screen is built.
        long timestamp = System.currentTimeMillis();
        StorageCleanPrefs.INSTANCE.setFileCleaningLastRunTime(timestamp);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreate = super.onCreateView(inflater, container, savedInstanceState);
        // Same guarded back press as BackPressCallback. The null return stands for Kotlin's Unit.
        this.layoutCustomHeaderBar.setOnClickClose(() -> {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().getOnBackPressedDispatcher().onBackPressed();
            }
            return null;
        });
        return onCreate;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read fresh on every resume, so coming back to this screen sends another screen event
        // that reflects the current flags.
        boolean isDeletedAutoItem = JunkFileCleanerManager.INSTANCE.isDeletedAutoItem();
        boolean isDeletedManualItem = JunkFileCleanerManager.INSTANCE.isDeletedManualItem();

        if(isDeletedAutoItem && isDeletedManualItem){
            FirebaseTracker.INSTANCE.sendStartScreen(getActivity(), new BothDeletedScreen(), new ReportScreenParams());
        }
        else if(!isDeletedAutoItem && isDeletedManualItem){
            FirebaseTracker.INSTANCE.sendStartScreen(getActivity(), new ManualDeletedScreen(), new ReportScreenParams());
        }
        else if(isDeletedAutoItem && !isDeletedManualItem){
            FirebaseTracker.INSTANCE.sendStartScreen(getActivity(), new AutoDeletedScreen(), new ReportScreenParams());
        }
        else {
            FirebaseTracker.INSTANCE.sendStartScreen(getActivity(), new NoneDeletedScreen(), new ReportScreenParams());
        }
    }

    @Override
    public final BottomAction getBottomAction() {

        // The checks run in a fixed priority. A manual scan for which isUnderOneDay is false wins
        // first, then a stale DraleNo scan, and otherwise the push story. For example, a manual
        // scan an hour ago and a DraleNo scan two days ago give BOTTOM_ACTION_FISHING_APP.
        long lastManualScanUsedTime = ScanSummaryRepository.INSTANCE.getLastManualScanUsedTime(true);

        long lastDraleNoScanTime = DraleNoPrefs.INSTANCE.getLastDraleNoScanTime();

        if (!DateUtils2.isUnderOneDay(lastManualScanUsedTime)) {
            return BottomAction.BOTTOM_ACTION_VIRUS_SCAN;
        } else if (!DateUtils2.isUnderOneDay(lastDraleNoScanTime))  {
            return BottomAction.BOTTOM_ACTION_FISHING_APP;
        } else {
            return BottomAction.BOTTOM_ACTION_PUSH_STORY;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public IssueCompletionState getProgressManageable() {
        // Shared singleton. The progress fragment writes the scan results and the cancel flag that
        // this screen reads.
        return JunkFileCleanerManager.INSTANCE;
    }

    @Override
    public final SolveMode getSolveType() {
        return SolveMode.ScanningAndSolve;
    }

    @Override
    public final String getScanningSubtitle() {
        // The cancel flag is set by BeltaLorProgressFragment.cancelProgress, so a canceled run
        // shows the cancel wording instead of the safe summary.
        if (JunkFileCleanerManager.INSTANCE.isCancelProgressing()) {
            return getString(R.string.summary_text_file_cleaning_cancel);
        } else {
            return getString(R.string.report_file_clean_summary_text_safe);
        }
    }

    @Override
    public final String getNoIssueTitle() {
        return getString(R.string.report_file_clean_title_text_safe);
    }

    @Override
    public final String getDirectSolveSubtitle() {
        if (JunkFileCleanerManager.INSTANCE.isCancelProgressing()) {
            return getString(R.string.summary_text_file_clean_cancel);
        } else {
            return getString(R.string.report_file_clean_summary_text_safe);
        }
    }

    @Override
    public final String getSolvedTitle() {
        return getString(R.string.report_file_clean_title_text_safe);
    }

    @Override
    public final void initAds() {
        // The placement id ties this screen's ad slot to the complete step, separate from the
        // progress screen's placement.
        this.adLayout.setObriVex(new MediationAdPlacement(AdvertisementPlacementId.BeltaLorComplete));
    }

    @Override
    public final String getAnimationPath() {
        return "lottie/functions/06_rocket_completion.json";
    }

    @Override
    public View getProgressedLayout(Context context) {

        if (issueInfoLayout == null) {
            issueInfoLayout = (LinearLayout) View.inflate(context, R.layout.reporting_issue_info_layout, null);
        }

        List<String> reportSummaryTextList;

        // With no detected issues the builder gets a null map. Otherwise it gets the manager's
        // group name and size map. The state is saved as an enum ordinal, so reordering
        // FileCleanState would change what previously stored values mean.
        if (getProgressManageable().getCompleteLayoutMode() == CompleteLayoutMode.NoDetectedIssues) {

            reportSummaryTextList = new CleanReportBuilder().get(getContext(), null);
            StorageCleanPrefs.INSTANCE.setLastFileCleanStateIndex(FileCleanState.FINISH_NONE_FIND_FILE.ordinal());
        } else {
            reportSummaryTextList = new CleanReportBuilder().get(getContext(), JunkFileCleanerManager.INSTANCE.getResultGroupNameNSizeMap());
            StorageCleanPrefs.INSTANCE.setLastFileCleanStateIndex(FileCleanState.FINISH_DELETE_FILE.ordinal());
        }

        // Each summary string becomes one inflated row. A null or empty list hides the whole block
        // instead of leaving an empty container.
        if (reportSummaryTextList != null && reportSummaryTextList.size() > 0) {
            for (int i = 0; i < reportSummaryTextList.size(); i++) {
                String summaryText = reportSummaryTextList.get(i);
                View sub_view = View.inflate(this.getContext(), R.layout.reporting_issue_info_item_textview, null);
                TextView labelTextView = sub_view.findViewById(R.id.textview_report_item);
                labelTextView.setText(summaryText);

                // Only rows after the first get a 16dp top margin, so the first row sits flush
                // with the top of the layout.
                if (i != 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) labelTextView.getLayoutParams();
                    layoutParams.setMargins(0, (int) DimensionUtilsKt.convertDpToPixel(16, getContext()), 0, 0);
                    labelTextView.setLayoutParams(layoutParams);
                }

                issueInfoLayout.addView(sub_view);
            }
        } else {
            issueInfoLayout.setVisibility(View.GONE);
        }
        return issueInfoLayout;
    }

    @Override
    public IssueStep next() {
        // Returns null, so no further IssueStep follows this screen.
        return null;
    }


    @Override
    public BitmapDrawable getSolveIcon() {
        // The cast requires the resource to load as a BitmapDrawable. Any other drawable type
        // throws ClassCastException.
        return (BitmapDrawable) ResourceUtils.getDrawable(getContext(), R.drawable.img_scan_clean);
    }

}
