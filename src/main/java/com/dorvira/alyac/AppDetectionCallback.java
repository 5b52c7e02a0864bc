package com.dorvira.alyac;

import android.content.pm.ApplicationInfo;

import com.dorvira.alyac.cloud.AppScanStarter;
import com.dorvira.alyac.trigger.monitorable.MonitorableEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * When the cloud check of the installed packages ends (or can't start for the network), the
 * real-time detection checks every installed app, as if each had just been seen.
 */
class AppDetectionCallback implements AppScanStarter.Listener {
    private final RealtimeAppDetectionService service;

    AppDetectionCallback(RealtimeAppDetectionService service) {
        this.service = service;
    }

    private void checkInstalledApps() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Integer> uids = new ArrayList<>();
                for (ApplicationInfo info : service.getPackageManager().getInstalledApplications(0)) {
                    uids.add(info.uid);
                }
                service.onEvent(new MonitorableEvent(uids));
            }
        }).start();
    }

    @Override
    public void onSateLiteError(int netState, String error) {
    }

    @Override
    public void onSateLiteReceived(int netState, String dataXml) {
    }

    @Override
    public void onSateLitePreOperation(int netState) {
    }

    @Override
    public void onSateLitePostOperation(int netState) {
        checkInstalledApps();
    }

    @Override
    public void onCanceledWithWifiDisabled(int netState) {
        checkInstalledApps();
    }

    @Override
    public void onCanceledWith3GDiabled(int netState) {
        checkInstalledApps();
    }
}
