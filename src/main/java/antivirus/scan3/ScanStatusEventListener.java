/*
 * Passes every event straight to updateScanGroupText, with no sender filter and no attachment
 * check.
 */
package antivirus.scan3;

import com.dorvira.alyac.event.Event;

import app.event.EventListener;

public final class ScanStatusEventListener implements EventListener {

    public final AntivirusProgressFragment fragment;

    public ScanStatusEventListener(final AntivirusProgressFragment f) {
        fragment = f;
    }

    @Override
    public void onEvent(final Event event) {
        fragment.updateScanGroupText(event);
    }
}
