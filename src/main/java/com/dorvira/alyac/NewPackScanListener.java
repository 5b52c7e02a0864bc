package com.dorvira.alyac;

import com.dorvira.alyac.cloud.AppScanStarter;
import com.dorvira.alyac.engine.prog.AppInfoDetail;

import java.util.ArrayList;

/**
 * When the cloud check of the installed packages ends (or can't start for the network), the new
 * package is checked against the installed apps, its version recorded, and the service stops.
 */
class NewPackScanListener implements AppScanStarter.Listener {
    private final AYNewPackService service;

    NewPackScanListener(AYNewPackService service) {
        this.service = service;
    }

    private void checkNewPackage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String packageName = service.getCurrentPackage();
                    if (packageName != null) {
                        ArrayList<AppInfoDetail> apps = service.loadInstalledApps();
                        service.nextProcess2(apps, packageName);
                        service.recordPackage(packageName);
                    }
                } finally {
                    service.stopSelf();
                }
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
        checkNewPackage();
    }

    @Override
    public void onCanceledWithWifiDisabled(int netState) {
        checkNewPackage();
    }

    @Override
    public void onCanceledWith3GDiabled(int netState) {
        checkNewPackage();
    }
}
