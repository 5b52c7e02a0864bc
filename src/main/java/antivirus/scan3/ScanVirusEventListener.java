/*
 * Passes an event to the progress fragment's onScanFinished only when the event's sender item type
 * is ScanVirus; events from any other sender are ignored.
 */
package antivirus.scan3;

import com.dorvira.alyac.event.Event;

import app.action.SenderItemType;
import app.event.EventListener;

public final class ScanVirusEventListener implements EventListener {
    public final AntivirusProgressFragment fragment;

    public ScanVirusEventListener(AntivirusProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Event event) {
        AntivirusProgressFragment fragment = this.fragment;

        if (!event.equalSenderItemType(SenderItemType.ScanVirus)) {
            return;
        }
        fragment.onScanFinished(event);
    }
}
