package com.dorvira.alyac.floating;

import android.content.Intent;

import com.dorvira.alyac.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The floating scan started without leave to draw over other apps: no popup shows, and the service stops. */
@Config(instrumentedPackages = "com.dorvira.alyac.floating.ScanPopupNoOverlayTest.ownSandbox")  // a config of its own (no such class)
public class ScanPopupNoOverlayTest extends StartedApp {
    @Test
    public void withoutOverlayLeaveTheServiceStops() {
        ShadowSettings.setCanDrawOverlays(false);
        ScanFloatingPopupService service = Robolectric.buildService(ScanFloatingPopupService.class, new Intent()).create().startCommand(0, 1).get();
        assertNull(service.popupView);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
