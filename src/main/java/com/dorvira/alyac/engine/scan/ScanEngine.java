package com.dorvira.alyac.engine.scan;

import android.content.Context;

import com.dorvira.alyac.database.AYBigTableDB;
import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.types.AYScanMalScanItem;

/** What the malware scans found. */
public final class ScanEngine {

    private ScanEngine() {
    }

    /** Whether a scan found the package malicious (it is among the stored findings). */
    public static boolean isDetected(Context context, String packageName) {
        for (AYScanMalScanItem item : new AYBigTableTable.convertor<AYScanMalScanItem>()
                .getData(AYBigTableDB.getInstance(context).getTable("AYScanMalScanItem").getData())) {
            if (packageName.equals(item.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
