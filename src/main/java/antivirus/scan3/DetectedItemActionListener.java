/*
 * Applies the action a user chose for one detected threat in the scan list. Cleaning hands the
 * list item to a new clean request. Reporting opens the report settings page with the record's
 * database id. Excluding starts the VIRUS_EXCLUDE task, removes the item, records statistics,
 * updates the stored record and counters, shows a snackbar, and finishes the cure when no threat
 * groups remain. Every event that gets past the key check marks the selected page for refresh.
 */
package antivirus.scan3;

import android.os.Bundle;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import analytics.AnalyticsEvents;
import antivirus.scan.ThreatRecord;
import app.antivirus.detected.VirusDetectedSubItem;
import app.di3.TaskRegistry;
import app.event.EventListener;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.feedback.DetectionReporter;
import app.home.SelectedPageTracker;
import app.progress.SolvingFragment;
import app.scan5.ScanRecordRepository;
import app.snackbar.SnackbarBuilder;
import app.toast.ToastUtils;
import event.bus.EventBuses;
import event.bus.EventTarget;
import intents.ActionType;

import java.util.Collections;

public final class DetectedItemActionListener implements EventListener {
    public final VirusScanFragment fragment;

    public DetectedItemActionListener(VirusScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Event event) {
        VirusScanFragment fragment = this.fragment;

        int action = 0;
        int position = 0;
        ThreatRecord model = null;

        // A missing key throws IllegalArgumentException instead of returning quietly, so senders
        // must always supply all three keys.
        if (event.params.containsKey(ParamKey.ItemAction) &&
                event.params.containsKey(ParamKey.ItemPosition) &&
                event.params.containsKey(ParamKey.AntiVirusDetectedItem)) {
            action = event.params.getInt(ParamKey.ItemAction, 0);
            position = event.params.getInt(ParamKey.ItemPosition, 0);
            model = (ThreatRecord) event.params.get(ParamKey.AntiVirusDetectedItem);
        } else {
            throw new IllegalArgumentException("issueDetectedItemAction IllegalArgumentException()");
        }

        // The list item is taken from the adapter by position, while the record used for reporting
        // and exclusion comes from the event itself.
        VirusDetectedSubItem item = (VirusDetectedSubItem) fragment.adapter.getItem(position);
        // 1: 치료, 2: 제외, 3: 신고
        switch (action) {
            case 1:
                // The single item is wrapped in an immutable list for a new clean request; nothing
                // else is updated here for this action.
                new AntivirusCleanRequest(fragment.getContext(), fragment.getFragmentManager(), Collections.singletonList(item)).cleanItems();
                break;
            case 3:
                ParamMap params1 = new ParamMap(fragment.getClass());

                Bundle bundle = new Bundle();
                // The record's database id travels in a Bundle keyed by the name of the
                // DialogInfoDBID constant, and the Bundle is passed as the intent extra.
                bundle.putLong(ParamKey.DialogInfoDBID.name(), model.getId());
                params1.put(ParamKey.IntentExtra, bundle);

                Event event1 = new Event(EventType.OnBtnClicked, params1);
                ActionType.ShowSendReportSttingPage.getItem().startAction(event1);

                SolvingFragment.sendActionEvent(AnalyticsEvents.INSTANCE.getParam("Scan_Report_Clicked_Danger"), "MF01_Scan");
                break;
            case 2:
                ParamMap params = new ParamMap(fragment.getClass());

                // Exclude type 1 is sent together with the malware name, type, score and engine
                // name, so the task gets the detection details along with the path.
                params.put(ParamKey.AntiVirusExcludeType, 1);
                // 설치된 앱은 패키지명으로 제외한다.
                params.put(ParamKey.AntiVirusExcludePath, model.isInstalledPackage ? model.packName : model.targetPath);
                params.put(ParamKey.AntiVirusInfoIsInstalledApp, model.isInstalledPackage);
                params.put(ParamKey.AntiVirusInfoMalName, model.malName);
                params.put(ParamKey.AntiVirusInfoMalType, model.malType);
                params.put(ParamKey.AntiVirusInfoScore, model.score);
                params.put(ParamKey.AntiVirusInfoEngineName, model.engineName);

                // The exclude task starts before the null check below, so it runs even when no
                // matching list item exists.
                TaskRegistry.AntiVirus.getTask("VIRUS_EXCLUDE", false).start(params);

                // Without a list item or its threat record, only the analytics and refresh steps
                // follow.
                if (item != null && item.getVirusInfo() != null) {
                    ThreatRecord threatRecord = item.getVirusInfo();
                    fragment.removeThreatItem(item);

                    // action에 따른 처리
                    if (action == 1) {
                        if (item.getVirusInfo().isInstalledPackage) {
                            AntivirusScanManager.INSTANCE.increaseDeletedAppCount();
                            ScanRecordRepository.INSTANCE.updateFromUnCleanToCleanItem(threatRecord.isInstalledPackage, threatRecord.packName);
                        } else {
                            threatRecord.lastCleanType = 1;
                            threatRecord.update();

                            ScanRecordRepository.INSTANCE.updateFromUnCleanToCleanItem(threatRecord.isInstalledPackage, threatRecord.targetPath);
                            AntivirusScanManager.INSTANCE.increaseDeletedFileCount();
                        }
                        ToastUtils.showToast(fragment.getContext(), fragment.getString(R.string.anti_virus_toast_uninstall_complete));

                    } else if (action == 2) {
                        DetectionReporter.INSTANCE.addDetectedActionStatisticsModel(item.getVirusInfo(), DetectionReporter.UserAction.EXCLUDE);
                        threatRecord.lastCleanType = 2;
                        threatRecord.update();

                        // The repository key follows the same rule as the exclude path: package
                        // name for installed apps, target path for files.
                        ScanRecordRepository.INSTANCE.updateFromUnCleanToExclude(threatRecord.isInstalledPackage, threatRecord.isInstalledPackage ? threatRecord.packName : threatRecord.targetPath);

                        if (item.getVirusInfo().isInstalledPackage) {
                            AntivirusScanManager.INSTANCE.increaseExcludedAppCount();
                        } else {
                            AntivirusScanManager.INSTANCE.increaseExcludedFileCount();
                        }

                        // 제외
                        String notice = fragment.getString(R.string.anti_virus_toast_exclude_complete);
                        // The snackbar is attached to the fragment's root view, so getView must be
                        // non-null at this point.
                        SnackbarBuilder builder = new SnackbarBuilder(fragment.getView().getRootView());
                        builder.setText(notice);
                        builder.setImageRes(R.drawable.check_checked_circle_transparent_24);
                        builder.build().show();
                    }

                    // As with clean progress, the progress fragments are told to refresh, and the
                    // cure finishes once the last threat group is gone.
                    EventBuses.postTo(EventType.ProgressIssueDetectedUpdateUi, EventTarget.toProgressFragments);
                    if (fragment.hasNoThreatGroups()) {
                        fragment.finishCure();
                    }
                }

                SolvingFragment.sendActionEvent(AnalyticsEvents.INSTANCE.getParam("Scan_Exclude_Clicked_Danger"), "MF01_Scan");
                break;
        }

        // This runs for every action value, including values the switch does not handle.
        SelectedPageTracker.INSTANCE.setRefreshNeeded(true);
    }
}
