/*
 * Finds, off the UI thread, the latest last-used time that usage stats record for one package and
 * writes it as debug text into the owner's second debug view. onPreExecute creates the reader from
 * that view's context before doInBackground uses it. onPostExecute then formats the result on the
 * UI thread.
 */
package app.welratia;

import android.content.Context;
import android.os.AsyncTask;

import usagestats.UsageEntry;
import usagestats.UsageStatsReader;
import app.util4.DateUtils2;
import appinfo.LastRunDateFormatter;

public final class UsageStatsTask extends AsyncTask {
    public UsageStatsReader usageStats;
    public final AppScoreDebugView owner;
    public final String packageName;
    public final Context context;

    public UsageStatsTask(AppScoreDebugView owner, String packageName, Context context) {
        this.owner = owner;
        this.packageName = packageName;
        this.context = context;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        long time = 0L;
        // Keeps the largest last-used time among the returned entries that match this package;
        // with no match the result stays 0.
        for (UsageEntry usageEntry : usageStats.queryUsageStats(0, 0L, System.currentTimeMillis())) {
            if (usageEntry.getPackageName().equals(this.packageName)
                    && time < usageEntry.getLastTimeUsed()) {
                time = usageEntry.getLastTimeUsed();
            }
        }

        return time;
    }

    @Override
    public final void onPreExecute() {
        usageStats = new UsageStatsReader(this.owner.debugInfoText2.getContext());
    }

    @Override
    public final void onPostExecute(Object result) {
        // A result of 0 means no usage was found, and it is shown as empty rather than as a
        // formatted date.
        if (((Long) result) > 0) {
            this.owner.debugInfoText2.setText("UsageStats - lastUsingTime : \n" + new LastRunDateFormatter().get(this.context, (Long) result));
            this.owner.debugInfoText2.append("\n(" + DateUtils2.getBestDateTimePatten((Long) result, "yyyy.MM.dd aa hh:mm") + ")");
        } else {
            this.owner.debugInfoText2.setText("UsageStats - lastUsingTime : empty");
        }
    }
}
