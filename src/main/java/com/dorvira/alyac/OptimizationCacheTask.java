package com.dorvira.alyac;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the cache size of every installed app off the main thread and sends the total to the
 * widget (apps can no longer empty other apps' caches themselves), then lets the next request
 * run.
 */
class OptimizationCacheTask extends AsyncTask<Void, Void, Long> {
    private final AYOptimizationService service;
    private final int widgetId;

    OptimizationCacheTask(AYOptimizationService service, int widgetId) {
        this.service = service;
        this.widgetId = widgetId;
    }

    @Override
    protected Long doInBackground(Void... voids) {
        List<String> packageNames = new ArrayList<>();
        for (ApplicationInfo info : service.getPackageManager().getInstalledApplications(0)) {
            packageNames.add(info.packageName);
        }
        service.readCacheSizes(packageNames);
        return service.totalSize;
    }

    @Override
    protected void onPostExecute(Long totalSize) {
        Intent intent = new Intent("com.dorvira.alyac.ui.premium.AYCompositeWidget.SEND_WIDGET_INFO");
        intent.setPackage(service.getPackageName());
        intent.putExtra("EXTRA_CACHE_MEM", (double) totalSize);
        service.sendBroadcast(intent);
        service.currentWidgetId = -1;
        service.sendUpdateBroadcast();
    }
}
