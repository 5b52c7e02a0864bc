package com.dorvira.alyac;

import android.os.AsyncTask;

import com.dorvira.alyac.util.TimeUtils;

/**
 * The check made when updates don't run by themselves: it records the check time, tells the user
 * when the last update is overdue, and stops the service. The source says who asked (0: the
 * update-check service).
 */
class UpdateCheckTask extends AsyncTask<Void, Void, Void> {
    private final AYAbstractCheckUpdateService service;
    private final byte source;

    UpdateCheckTask(AYAbstractCheckUpdateService service, byte source) {
        this.service = service;
        this.source = source;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        AYApp.getApp().getSettings().lastCheckTime().set(Long.valueOf(TimeUtils.currentTime()));
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        service.notifyUpdateOverdue();
        service.finishService();
    }
}
