/*
 * Maps the threat records in an event back to their list items by database id. After a 300 ms
 * delay on the fragment's handler, it starts one clean request for all the matched items.
 */
package antivirus.scan3;

import com.dorvira.alyac.event.Event;

import antivirus.scan.ThreatRecord;
import app.antivirus.detected.VirusDetectedSubItem;
import app.event.EventListener;
import app.event.ParamKey;
import app.list.item.TitledItem;

import java.util.ArrayList;
import java.util.List;

public final class DetectedItemListListener implements EventListener {

    public final VirusScanFragment fragment;

    public DetectedItemListListener(VirusScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Event event) {
        VirusScanFragment fragment = this.fragment;

        if (!event.params.containsKey(ParamKey.AntiVirusScanDetectedItemModelList)) {
            return;
        }

        List<ThreatRecord> modelList = (List<ThreatRecord>) event.params.get(ParamKey.AntiVirusScanDetectedItemModelList);
        ArrayList<VirusDetectedSubItem> items = new ArrayList<>(modelList.size());

        // Each record triggers a linear scan of the adapter that stops at the first match; records
        // with no item in the list are skipped, so the result can be shorter than the input or
        // empty.
        for (ThreatRecord model : modelList) {
            VirusDetectedSubItem targetItem = null;
            for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
                TitledItem item = (TitledItem) fragment.adapter.getItem(i);
                if (item instanceof VirusDetectedSubItem && ((VirusDetectedSubItem) item).getVirusInfo().getId() == model.getId()) {
                    targetItem = (VirusDetectedSubItem) item;
                    break;
                }
            }

            if (targetItem != null) {
                items.add(targetItem);
            }
        }

        // An empty item list still posts the runnable after the fixed delay.
        fragment.handler.postDelayed(new ShowDetectedListDialogRunnable(fragment, items), 300);
    }
}
