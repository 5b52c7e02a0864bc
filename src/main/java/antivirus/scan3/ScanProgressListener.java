package antivirus.scan3;

import com.dorvira.alyac.event.Event;

import app.action.SenderItemType;
import app.event.EventListener2;

/**
 * Same filter as ScanVirusEventListener2: ignores events while detached or from other senders.
 */
public final class ScanProgressListener implements EventListener2 {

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

        fragment.onScanStarted(event);
    }
}
