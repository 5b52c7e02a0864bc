package com.dorvira.alyac;

import android.content.Intent;

import com.dorvira.alyac.engine.cleaner.process.ProcessCleaner;
import com.dorvira.alyac.engine.cleaner.process.ProcessInfo;

import java.util.List;

/** Sends the widget the number of running apps found, then lets the next request run. */
class WidgetInfoListener implements ProcessCleaner.Listener {
    private final AYOptimizationService service;
    private final int widgetId;

    WidgetInfoListener(AYOptimizationService service, int widgetId) {
        this.service = service;
        this.widgetId = widgetId;
    }

    @Override
    public void onScanned(List<ProcessInfo> processes, long memoryKB) {
        Intent intent = new Intent("com.dorvira.alyac.ui.premium.AYCompositeWidget.SEND_WIDGET_INFO");
        intent.setPackage(service.getPackageName());
        intent.putExtra("EXTRA_TASK_CNT", processes.size());
        service.sendBroadcast(intent);
        service.currentWidgetId = -1;
        service.sendUpdateBroadcast();
    }

    @Override
    public void onKilled(List<ProcessInfo> processes, long memoryKB) {
    }
}
