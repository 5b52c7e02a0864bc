package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.os.AsyncTask;

import app.management.task.InstalledAppManager;

/**
 * Reads today's and the total managed app counts off the main thread, then shows them on the
 * AppInstalledCountInfoViewBinder card.
 */
public final class SolvingActionLauncher extends AsyncTask<Void, Void, int[]> {
    public final AppInstalledCountInfoViewBinder binder;

    public SolvingActionLauncher(AppInstalledCountInfoViewBinder binder) {
        this.binder = binder;
    }

    @Override
    protected int[] doInBackground(Void... params) {
        return new int[] {
                InstalledAppManager.INSTANCE.getTodayInstalledPackageCount(),
                InstalledAppManager.INSTANCE.getInstalledPackageCount()
        };
    }

    @Override
    protected void onPostExecute(int[] counts) {
        binder.todayCount = counts[0];
        binder.totalCount = counts[1];
        binder.mTodayInstalledCount.setText(String.valueOf(counts[0]));
        binder.mTotalInstalledCount.setText(String.valueOf(counts[1]));
    }
}
