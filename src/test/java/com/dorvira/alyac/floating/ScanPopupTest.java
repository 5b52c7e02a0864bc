package com.dorvira.alyac.floating;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.dorvira.alyac.R;
import com.dorvira.alyac.StartedApp;
import com.dorvira.alyac.engine.scan.AYPatternScanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The floating scan popup as its service shows it over other apps, clean and with a detection. */
@Config(instrumentedPackages = "com.dorvira.alyac.floating.ScanPopupTest.ownSandbox")  // a config of its own (no such class)
public class ScanPopupTest extends StartedApp {

    /**
     * The popup's window is as wide as its content, the close mark at its end: after a clean scan, and
     * after one whose scanner reported a detection (sent while the scan runs, as the scanner sends it).
     */
    @Test
    public void popupTakesItsContentsWidth() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        ScanFloatingPopupService service = Robolectric.buildService(ScanFloatingPopupService.class, new Intent()).create().startCommand(0, 1).get();
        runUntil(() -> service.scanState == ScanState.ResultClean);
        assertContentWide(service.popupView);

        Object clean = service.scannedItem;
        service.onStartCommand(new Intent(), 0, 2);  // a second scan, a detection reported once it has begun
        for (long end = System.currentTimeMillis() + 60_000; service.scannedItem == clean && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).runOneTask();  // step by step, up to a minute: the scan has begun, not ended
        }
        service.sendBroadcast(new Intent(AYPatternScanner.ACTION_SERVICE_INFECT_UPDATE)
                .putExtra(AYPatternScanner.KEY_INFECT_UPDATE_NAME, "Trojan.Test").putExtra(AYPatternScanner.KEY_INFECT_UPDATE_LOCATION, "/sdcard/a.apk"));
        runUntil(() -> service.scanState == ScanState.ResultDetection);
        assertTrue(service.popupView.findViewById(R.id.lv_malwares).isShown());
        assertContentWide(service.popupView);
    }

    /** Every part of the popup as wide as the window, and the window no narrower than its button's least width. */
    private static void assertContentWide(View popup) {
        Button action = popup.findViewById(R.id.btn_smart);
        View close = popup.findViewById(R.id.btn_close);
        assertTrue(action.length() > 0 && popup.getWidth() >= action.getMinWidth());
        assertEquals(popup.getWidth(), action.getWidth());
        assertEquals(popup.getWidth(), ((View) close.getParent()).getWidth());
        assertEquals(popup.getWidth(), close.getRight());  // the mark at the end
    }
}
