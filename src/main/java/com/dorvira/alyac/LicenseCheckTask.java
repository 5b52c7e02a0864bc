package com.dorvira.alyac;

import android.os.AsyncTask;
import android.os.Handler;

import com.dorvira.alyac.cloud.AppScanStarter;
import com.dorvira.alyac.license.LicenseManager;
import com.dorvira.alyac.satelite.AYSateliteMgr;

/**
 * Checks the licence off the main thread; only when it holds does the database update start,
 * otherwise the service stops.
 */
class LicenseCheckTask extends AsyncTask<Void, Void, Boolean> {
    private final AYAbstractCheckUpdateService service;
    private final boolean fallback;

    LicenseCheckTask(AYAbstractCheckUpdateService service, boolean fallback) {
        this.service = service;
        this.fallback = fallback;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return LicenseManager.getInstance(service).checkLicense(service, fallback);
    }

    @Override
    protected void onPostExecute(Boolean licensed) {
        if (licensed) {
            new AppScanStarter(service, new DbUpdateListener(service), new Handler())
                    .start(AYSateliteMgr.NET_STATE_UPDATE_DATABASE);
        } else {
            service.finishService();
        }
    }
}
