/*
 * Reacts to a per-item cleaning progress event for the scan screen. A successful result removes
 * the item from the list, bumps the deleted app or file count and marks its stored scan record as
 * cleaned. Every event with a valid item then refreshes the progress screens, and the cure
 * finishes once no threat groups remain.
 */
package antivirus.scan3;

import com.dorvira.alyac.event.Event;

import antivirus.scan.ThreatRecord;
import app.antivirus.detected.VirusDetectedSubItem;
import app.event.EventListener;
import app.event.EventType;
import app.event.ParamKey;
import app.scan5.ScanRecordRepository;
import event.bus.EventBuses;
import event.bus.EventTarget;

public final class CleanProgressListener implements EventListener {

    public final VirusScanFragment fragment;

    public CleanProgressListener(VirusScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Event event) {
        VirusScanFragment fragment = this.fragment;

        VirusDetectedSubItem progressItem = (VirusDetectedSubItem) event.params.get(ParamKey.AntiVirusCleanProgressItem);
        // The result is not required to be present; a null or non-success value only skips the
        // removal block, and the refresh still follows.
        CleanResult result = (CleanResult) event.params.get(ParamKey.AntiVirusCleanProgressResult);

        // Events without an item or its threat record are dropped entirely, so neither the refresh
        // nor the finish check runs.
        if (progressItem == null || progressItem.getVirusInfo() == null) {
            return;
        }

        // ui 제거
        if (result == CleanResult.Success) {
            ThreatRecord threatRecord = progressItem.getVirusInfo();
            fragment.removeThreatItem(progressItem);

            // Installed apps are keyed in the repository by package name, and files by their
            // target path.
            if (progressItem.getVirusInfo().isInstalledPackage) {
                AntivirusScanManager.INSTANCE.increaseDeletedAppCount();
                ScanRecordRepository.INSTANCE.updateFromUnCleanToCleanItem(threatRecord.isInstalledPackage, threatRecord.packName);
            } else {
                AntivirusScanManager.INSTANCE.increaseDeletedFileCount();
                ScanRecordRepository.INSTANCE.updateFromUnCleanToCleanItem(threatRecord.isInstalledPackage, threatRecord.targetPath);
            }
        }

        EventBuses.postTo(EventType.ProgressIssueDetectedUpdateUi, EventTarget.toProgressFragments);
        if (fragment.hasNoThreatGroups()) {
            fragment.finishCure();
        }
    }
}
