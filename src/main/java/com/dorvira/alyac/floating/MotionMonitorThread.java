package com.dorvira.alyac.floating;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

/**
 * Polls the top package once a second. When the package installer leaves the top, the service's scan
 * prompt is shown on its handler. Runs until interrupted.
 */
class MotionMonitorThread extends Thread {
    private static final long POLL_INTERVAL_MS = 1000L;

    private final MotionCheckService service;
    /** The package of the last activity resumed, kept between polls that see no new one. */
    private String topPackage;

    MotionMonitorThread(MotionCheckService service) {
        this.service = service;
    }

    @Override
    public void run() {
        boolean installerOnTop = false;
        while (!isInterrupted()) {
            String topPackage = getTopPackage();
            boolean isInstaller = topPackage != null && MotionCheckService.isPackageInstaller(service, topPackage);
            if (installerOnTop && !isInstaller) {
                service.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        service.showPopup();
                    }
                });
            }
            installerOnTop = isInstaller;
            try {
                Thread.sleep(POLL_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * From Android 5.0 the task list holds only this app's own tasks, so the top package is read from
     * the usage events (with usage access granted; without it no event is seen).
     */
    private String getTopPackage() {
        UsageStatsManager usageStatsManager = (UsageStatsManager) service.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        UsageEvents events = usageStatsManager.queryEvents(now - 2 * POLL_INTERVAL_MS, now);
        UsageEvents.Event event = new UsageEvents.Event();
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                topPackage = event.getPackageName();
            }
        }
        return topPackage;
    }
}
