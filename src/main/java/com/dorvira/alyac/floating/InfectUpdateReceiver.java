package com.dorvira.alyac.floating;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvira.alyac.R;
import com.dorvira.alyac.database.types.AYScanScannedSubItemV2;
import com.dorvira.alyac.engine.scan.AYPatternScanner;

/**
 * Detections of the popup's scan: each one not on the exception list is added to the scanned item
 * and counted.
 */
class InfectUpdateReceiver extends BroadcastReceiver {
    private final ScanFloatingPopupService service;

    InfectUpdateReceiver(ScanFloatingPopupService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (service.scannedItem == null || intent.getBooleanExtra(AYPatternScanner.KEY_INFECT_UPDATE_ISEX, false)) {
            return;
        }
        int score = intent.getIntExtra(AYPatternScanner.KEY_INFECT_UPDATE_SCORE, 0);
        String name = intent.getStringExtra(AYPatternScanner.KEY_INFECT_UPDATE_NAME);
        String location = intent.getStringExtra(AYPatternScanner.KEY_INFECT_UPDATE_LOCATION);
        boolean isPackage = intent.getByteExtra(AYPatternScanner.KEY_INFECT_UPDATE_ISPACKAGE, (byte) 0) == 1;
        String packageName = isPackage ? packageNameOf(context, location) : null;
        service.scannedItem.pushItem(new AYScanScannedSubItemV2(score, name, packageName, location));
        service.infectedCount++;
        service.setInfoItem(3, R.drawable.ic_check_list_virus,
                service.getString(R.string.label_scan_infectedcnt) + " " + service.infectedCount);
    }

    private static String packageNameOf(Context context, String apkPath) {
        android.content.pm.PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return info != null ? info.packageName : null;
    }
}
