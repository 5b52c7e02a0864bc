package app.welratia;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;

import app.database.AdwareScoreInfo;
import app.database.AppInfoQueries;

/**
 * Reads the stored server scoring row of the package off the main thread and shows it in the given
 * text of a debug card (AppScoreDebugView, AppInformationUserScoreDebugCardViewBinder).
 */
public final class AppScoreDebugTask extends AsyncTask<Void, Void, String> {
    public final TextView target;
    public final String packageName;
    public final Context context;

    public AppScoreDebugTask(TextView target, String packageName, Context context) {
        this.target = target;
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
        target.setText(text);
    }
}
