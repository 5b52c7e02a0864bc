/*
 * Passes each qualifying event unchanged to the progress fragment's onScanStarted.
 */
package antivirus.scan3;

import com.dorvira.alyac.event.Event;

import app.action.SenderItemType;
import app.event.EventListener;

/**
 * Same filter as ScanStartedListener: ignores events while detached or from other senders.
 */
public final class ScanProgressListener implements EventListener {

    public final AntivirusProgressFragment fragment;

    public ScanProgressListener(final AntivirusProgressFragment f) {
        fragment = f;
    }

    @Override
    public void onEvent(final Event event) {
        if (!fragment.isAdded()) {
            return;
        }

        if (!event.equalSenderItemType(SenderItemType.ScanVirus)) {
            return;
        }

        // Runs once per matching event, not once per scan, so onScanStarted may be called
        // repeatedly.
        fragment.onScanStarted(event);
    }
}
