/*
 * Copies a report status from an event onto the matching detected item in the scan list and
 * records a REPORT statistic for that item. If the fragment is detached or has no adapter,
 * handling ends early.
 */
package antivirus.scan3;

import com.dorvira.alyac.event.Event;

import antivirus.scan.ThreatRecord;
import app.antivirus.detected.VirusDetectedSubItem;
import app.event.EventListener;
import app.event.ParamKey;
import app.feedback.DetectionReporter;
import app.list.item.TitledItem;

public final class ReportStatusListener implements EventListener {
    public final VirusScanFragment fragment;

    public ReportStatusListener(VirusScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Event event) {
        VirusScanFragment fragment = this.fragment;

        if (!fragment.isAdded())
            return;

        if (fragment.adapter == null)
            return;

        // The event must carry a record under VirusSendReportItem; it is matched to list items by
        // database id with a linear scan that stops at the first hit.
        ThreatRecord model = (ThreatRecord) event.params.get(ParamKey.VirusSendReportItem);

        VirusDetectedSubItem targetItem = null;
        for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
            TitledItem item = (TitledItem) fragment.adapter.getItem(i);
            if (item instanceof VirusDetectedSubItem && model.getId() == ((VirusDetectedSubItem) item).getVirusInfo().getId()) {
                targetItem = (VirusDetectedSubItem) item;
                break;
            }
        }

        // No statistic is recorded when the threat is no longer in the list.
        if (targetItem == null)
            return;

        targetItem.getVirusInfo().reportStatus = model.reportStatus;
        DetectionReporter.INSTANCE.addDetectedActionStatisticsModel(targetItem.getVirusInfo(), DetectionReporter.UserAction.REPORT);
    }
}
