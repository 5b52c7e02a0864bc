package com.dorvira.alyac;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Reads the update settings off the main thread (whether updates run by themselves), then asks
 * the service for the update.
 */
class RemoteUpdateTask extends AsyncTask<Void, Void, Boolean> {
    private final Context context;
    private final AYAbstractCheckUpdateService service;

    RemoteUpdateTask(Context context, AYAbstractCheckUpdateService service) {
        this.context = context;
        this.service = service;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return AYApp.getApp().getSettings().autoUpdateEnabled().value;
    }

    @Override
    protected void onPostExecute(Boolean autoUpdateEnabled) {
        service.autoUpdateEnabled = autoUpdateEnabled;
        service.requestUpdate();
    }
}
