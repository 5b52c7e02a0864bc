/*
 * Passes ScanVirus events to onScanFinished and drops others; there is no isAdded check, so it may
 * run while the fragment is detached.
 */
package antivirus.scan3;

import com.dorvira.alyac.event.Event;

import app.action.SenderItemType;
import app.event.EventListener;

public final class ScanUpdateListener implements EventListener {

    public final AntivirusProgressFragment fragment;

    public ScanUpdateListener(final AntivirusProgressFragment f) {
        fragment = f;
    }

    @Override
    public void onEvent(final Event event) {
        if (!event.equalSenderItemType(SenderItemType.ScanVirus)) {
            return;
        }

        fragment.onScanFinished(event);
    }
}
