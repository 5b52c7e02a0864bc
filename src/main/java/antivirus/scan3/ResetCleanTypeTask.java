/*
 * Fills in the first clean type of each uncured threat record that still has none, and saves each
 * record it changes. Afterwards, even when the list is null or empty, it has the detection
 * reporter check for uncleaned files.
 */
package antivirus.scan3;

import java.util.List;

import antivirus.scan.ThreatRecord;
import app.feedback.DetectionReporter;

public final class ResetCleanTypeTask implements Runnable {

    public final VirusScanFragment fragment;

    public ResetCleanTypeTask(VirusScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        List<? extends ThreatRecord> uncuredItems = AntivirusScanManager.INSTANCE.getAntiVirusInfoItemList();
        // 처음 치료 유형이 없는(-1) 항목은 마지막 치료 유형으로 채운다.
        if (uncuredItems != null && !uncuredItems.isEmpty()) {
            for (ThreatRecord item : uncuredItems) {
                // Only -1 counts as empty; a record that already has a value keeps it, even if its
                // last clean type differs.
                if (item.firstCleanType.intValue() != -1) {
                    continue;
                }
                item.firstCleanType = item.lastCleanType;
                item.update();
            }
        }

        DetectionReporter.INSTANCE.checkUnCleanFile();
    }
}
