package antivirus.scan3;

import com.dorvira.alyac.event.Event;

import app.action.SenderItemType;
import app.event.EventListener;

/**
 * Forwards scan-start events to the fragment, but only while it is added and only for ScanVirus
 * senders.
 */
public final class ScanStartedListener implements EventListener {

    public final AntivirusProgressFragment fragment;

    public ScanStartedListener(final AntivirusProgressFragment f) {
        fragment = f;
    }

    @Override
    public void onEvent(final Event event) {
        if (!fragment.isAdded()) {
            return;
        }

        if (event.equalSenderItemType(SenderItemType.ScanVirus)) {
            fragment.onScanStarted(event);
        }
    }
}
