package com.dorvira.alyac.floating;

import android.app.ActivityManager;

import java.util.List;

/**
 * Polls the top task once a second. When the package installer leaves the top, the service's scan
 * prompt is shown on its handler. Runs until interrupted.
 */
class MotionMonitorThread extends Thread {
    private static final long POLL_INTERVAL_MS = 1000L;

    private final MotionCheckService service;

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

    @SuppressWarnings("deprecation")
    private String getTopPackage() {
        List<ActivityManager.RunningTaskInfo> tasks = service.activityManager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return null;
        }
        return tasks.get(0).topActivity.getPackageName();
    }
}
