package com.dorvira.alyac.floating;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;

import com.dorvira.alyac.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The scan prompt that follows an app's install, as the motion check service offers it. */
@Config(instrumentedPackages = "com.dorvira.alyac.floating.MotionCheckServiceTest.ownSandbox")  // a config of its own (no such class)
public class MotionCheckServiceTest extends StartedApp {
    /** The package installer, seen on top in the usage events, leaves the top: the scan prompt shows. */
    @Test
    public void installerLeavingTheTopOffersAScan() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        MotionCheckService service = Robolectric.buildService(MotionCheckService.class, new Intent()).create().startCommand(0, 1).get();
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) service.getSystemService(Context.USAGE_STATS_SERVICE));
        for (String top : new String[] {"com.google.android.packageinstaller", service.getPackageName()}) {
            usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(top)
                    .setTimeStamp(System.currentTimeMillis()).setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build());
            Thread.sleep(1500);  // a poll of the monitor sees it
        }
        runUntil(() -> service.popupView != null);
        assertNotNull(service.popupView);
        service.onDestroy();
    }
}
