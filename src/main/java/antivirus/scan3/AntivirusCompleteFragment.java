/*
 * Completion screen shown after an antivirus scan, built on ReportFragment, which reads what it
 * shows from the AntivirusScanManager singleton. On resume it sends a screen-start analytics event
 * whose screen marker depends on whether an issue was detected. getProgressedLayout fills rows of
 * info text from one of two formatters. The other overrides supply titles, subtitles, icon,
 * animation, ad placement and the bottom action.
 */
package antivirus.scan3;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;

import app.progress.ReportFragment;
import app.util4.DateUtils2;
import app.util4.DimensionUtilsKt;
import app.prefs.DraleNoPrefs;
import analytics.AnalyticsEventSource;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import analytics.FirebaseTracker;
import analytics.ScreenTarget;
import ad.mediation.MediationAdPlacement;
import antivirus.report.AntiVirusIssueInfoFormatter;
import antivirus.report.ThreatInfoFormatter;
import board.BoardKey;
import board.PublicBoard;
import issue.IssueCompletionState;
import issue.IssueIconProvider;
import issue.ProgressedLayoutProvider;
import issue.SolveMode;
import issue.IssueStep;
import app.resource.ResourceUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;
import java.util.List;

public class AntivirusCompleteFragment extends ReportFragment implements ProgressedLayoutProvider, IssueIconProvider {
	/**
	 * Inflated on the first getProgressedLayout call and reused on later calls.
	 */
	public LinearLayout issueInfoLayout;

	public AntivirusCompleteFragment() {
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		// The header close button is routed to this fragment's back handling.
		layoutCustomHeaderBar.setOnClickClose(new BackPressListener(this));
		return v;
	}


	@Override
	public void onResume() {
		super.onResume();

		// The issue flag picks the marker class, so detected and clean scans are reported as
		// different screens.
		if (AntivirusScanManager.INSTANCE.isIssueDetected()) {
			FirebaseTracker.INSTANCE.sendStartScreen(getActivity(), new IssueDetectedScreen(), new ScanScreenParameterProvider());
		} else {
			FirebaseTracker.INSTANCE.sendStartScreen(getActivity(), new IssueFreeScreen(), new ScanScreenParameterProvider());
		}
	}


	@Override
	public void onPause() {
		super.onPause();
	}


	@Override
	public IssueStep next() {
		return null;
	}


	@Override
	public final String getAnimationPath() {
		return "lottie/functions/05_completion.json";
	}


	@Override
	public IssueCompletionState getProgressManageable() {
		// The base class takes its completion state from the singleton.
		return AntivirusScanManager.INSTANCE;
	}


	@Override
	public View getProgressedLayout(Context context) {
		if (issueInfoLayout == null)
			issueInfoLayout = (LinearLayout) View.inflate(context, R.layout.reporting_issue_info_layout, null);

		AntivirusScanManager vsm = AntivirusScanManager.INSTANCE;
		final boolean isDBChecked = vsm.getDbChecked();
		final long dbCheckedTime = vsm.getDbCheckStartTime();
		final List<String> infoStrings;
		// With no issue, the pair is total apps and files scanned, and the cloud-stop flag
		// defaults to false. With issues, it is apps and files each deleted plus excluded; for
		// example 2 deleted and 1 excluded app with 3 deleted files gives (3, 3).
		if (!vsm.isIssueDetected()) {
			final boolean isCloudStop = PublicBoard.INSTANCE.read(BoardKey.IsAntiVirusCloudStop, false);
			final Pair<Long, Long> infectionCount = new Pair<>(vsm.getTotalLocalAppCount(), vsm.getTotalLocalFileCount());
			AntiVirusIssueInfoFormatter aif = new AntiVirusIssueInfoFormatter(isCloudStop, isDBChecked, dbCheckedTime);
			infoStrings = aif.get(getContext(), infectionCount);
		} else {
			final Pair<Long, Long> threatCount = new Pair<>(vsm.getDeletedAppCount() + vsm.getExcludedAppCount(), vsm.getDeletedFileCount() + vsm.getExcludedFileCount());
			ThreatInfoFormatter fd = new ThreatInfoFormatter(isDBChecked, dbCheckedTime);
			infoStrings = fd.get(getContext(), threatCount);
		}

		// Each string becomes one inflated text row, and rows after the first get a 16dp top
		// margin converted to pixels. A null or empty list hides the whole layout instead.
		if (infoStrings != null && infoStrings.size() > 0) {
			for (int i = 0; i < infoStrings.size(); i++) {
				String infoString = infoStrings.get(i);
				View itemArea = View.inflate(getContext(), R.layout.reporting_issue_info_item_textview, null);
				TextView infoTextView = itemArea.findViewById(R.id.textview_report_item);
				infoTextView.setText(infoString);

				if (i != 0) {
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) infoTextView.getLayoutParams();
					layoutParams.setMargins(0, (int) DimensionUtilsKt.convertDpToPixel(16, getContext()), 0, 0);
					infoTextView.setLayoutParams(layoutParams);
				}
				issueInfoLayout.addView(itemArea);
			}
		} else {
			issueInfoLayout.setVisibility(View.GONE);
		}

		return issueInfoLayout;
	}


	@Override
	public final SolveMode getSolveType() {
		return SolveMode.ScanningAndSolve;
	}


	@Override
	public final BottomAction getBottomAction() {
		// Checked in order: a DraleNo scan time older than one day gives the fishing-app action;
		// otherwise a full-scan finish time (default 0) older than one day gives quick clean;
		// otherwise push story.
		long pushRecommendsTime = PublicBoard.INSTANCE.read(BoardKey.FullScanFinishTime, 0L);
		boolean isDraleNo = !DateUtils2.isUnderOneDay(DraleNoPrefs.INSTANCE.getLastDraleNoScanTime());
		boolean isBeltaLor = !DateUtils2.isUnderOneDay(pushRecommendsTime);

		if (isDraleNo) {
			return BottomAction.BOTTOM_ACTION_FISHING_APP;
		} else if (isBeltaLor) {
			return BottomAction.BOTTOM_ACTION_QUICK_CLEAN;
		} else {
			return BottomAction.BOTTOM_ACTION_PUSH_STORY;
		}
	}


	@Override
	public final String getScanningSubtitle() {
		return AntivirusScanManager.INSTANCE.isCancelProgressing() ? getString(R.string.summary_text_safe_from_virus_cancel) : getString(R.string.report_antivirus_summary_text_safe);
	}


	@Override
	public final String getNoIssueTitle() {
		return getString(R.string.report_antivirus_title_text_safe_from_virus_scan);
	}


	@Override
	public final String getDirectSolveSubtitle() {
		AntivirusScanManager sm = AntivirusScanManager.INSTANCE;
		// Failed apps take precedence over a cancelled scan; otherwise this matches
		// getScanningSubtitle.
		return sm.getFailedAppCount() > 0 ? getString(R.string.summary_text_safe_from_virus_fail) : sm.isCancelProgressing() ? getString(R.string.summary_text_safe_from_virus_cancel) : getString(R.string.report_antivirus_summary_text_safe);
	}


	@Override
	public final String getSolvedTitle() {
		return getString(R.string.report_antivirus_title_text_safe_from_virus_scan_clean);
	}


	@Override
	public BitmapDrawable getSolveIcon() {
		// The cast throws ClassCastException if the resource is not a BitmapDrawable.
		return (BitmapDrawable) ResourceUtils.getDrawable(getContext(), R.drawable.img_scan_virus);
	}


	@Override
	public final void initAds() {
		adLayout.setObriVex(new MediationAdPlacement(AdvertisementPlacementId.AntivirusComplete));
	}

	/**
	 * The label is fixed, while the parameter bundle is chosen by the issue flag at the moment it
	 * is requested.
	 */
	@FirebaseEvent
	public class ScanScreenParameterProvider implements AnalyticsEventSource {

		@Override
		public String getCustomLabel(Event event, Annotation annotation) {
			return "SV01_Scan";
		}


		@Override
		public Bundle getParameter(Event event, Annotation annotation) {
			return AntivirusScanManager.INSTANCE.isIssueDetected() ?
					AnalyticsEvents.INSTANCE.getParam("SV_Scan_Finish") :
					AnalyticsEvents.INSTANCE.getParam("SV_Scan_Safe");
		}
	}


	/**
	 * Empty marker types passed to sendStartScreen to tell the two outcomes apart.
	 */
	public class IssueDetectedScreen implements ScreenTarget{}

	public class IssueFreeScreen implements ScreenTarget{}
}
