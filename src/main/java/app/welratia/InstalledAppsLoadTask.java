/*
 * Loads installed app info off the main thread, ordered by the owning card's sort type, then gives
 * the list to the card's adapter on the main thread.
 */
package app.welratia;

import android.os.AsyncTask;

import app.management.task.InstalledAppManager;

import java.util.List;

public final class InstalledAppsLoadTask extends AsyncTask<Void, Void, List>
{

    public final UsageCard owner;


    public InstalledAppsLoadTask(final UsageCard owner)
    {
        this.owner = owner;
    }


    @Override
    public final List doInBackground(Void... params) {
        return InstalledAppManager.INSTANCE.getInstalledAppInfoList(null, owner.getSortType().getOrderByTarget(), false, 3);
    }


    @Override
    public final void onPostExecute(List appInfos) {
        super.onPostExecute(appInfos);
        // A null result leaves the adapter's list unchanged.
        if (appInfos != null) {
            owner.createAdapter().setAppInfoList(appInfos);
        }
    }
}
