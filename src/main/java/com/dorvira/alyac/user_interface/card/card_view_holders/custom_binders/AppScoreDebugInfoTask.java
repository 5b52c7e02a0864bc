package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.os.AsyncTask;

import app.database.AdwareScoreInfo;
import app.database.AppInfoQueries;

/**
 * Reads the stored server scoring row of the package off the main thread and shows it in the debug
 * card's second text.
 */
public final class AppScoreDebugInfoTask extends AsyncTask<Void, Void, String> {
    public final AppInformationUserScoreDebugCardViewBinder binder;
    public final String packageName;
    public final Context context;

    public AppScoreDebugInfoTask(AppInformationUserScoreDebugCardViewBinder binder, String packageName, Context context) {
        this.binder = binder;
        this.packageName = packageName;
        this.context = context;
    }

    @Override
    protected String doInBackground(Void... params) {
        if (!AppInfoQueries.isExistData(AdwareScoreInfo.class, packageName)) {
            return "AdwareScoreInfo : empty";
        }
        AdwareScoreInfo info = AppInfoQueries.get(AdwareScoreInfo.class, packageName);
        return "AdwareScoreInfo - downloadCount : " + info.downloadCount
                + "\nuserPercent : " + info.userPercent
                + "\nreleaseDate : " + info.releaseDate
                + "\nlatestVersionCode : " + info.latestVersionCode
                + "\nadwareScore : " + info.adwareScore
                + "\nnotificationScore : " + info.notificationScore;
    }

    @Override
    protected void onPostExecute(String text) {
        binder.mTextView2.setText(text);
    }
}
