package com.dorvira.alyac.floating;

import android.os.AsyncTask;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.database.types.AYLastPackageInfo;

import java.util.ArrayList;

/**
 * Collects the package names to report: the recently recorded packages that are neither verified nor
 * checked yet. Shows the report dialog when there are some; otherwise the service stops.
 */
class ReportCheckTask extends AsyncTask<Void, Void, ArrayList<String>> {
    private final DoubtAppReportService service;

    ReportCheckTask(DoubtAppReportService service, byte unused) {
        this.service = service;
    }

    @Override
    protected ArrayList<String> doInBackground(Void... params) {
        ArrayList<String> packages = new ArrayList<>();
        ArrayList<AYLastPackageInfo> lastPackages = AYApp.getInstance().getLastPackagesInfo();
        if (lastPackages != null) {
            for (AYLastPackageInfo info : lastPackages) {
                if (!info.isVerified() && !info.isChecked() && info.getPackageName() != null) {
                    packages.add(info.getPackageName());
                }
            }
        }
        return packages;
    }

    @Override
    protected void onPostExecute(ArrayList<String> packages) {
        if (packages.isEmpty()) {
            service.stopSelf();
        } else {
            service.showReportView();
        }
    }
}
