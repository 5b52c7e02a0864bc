/*
 * Loads the app lock list off the main thread. onPreExecute reports the start, and doInBackground
 * turns each lockable package name into an AppLockerItem and sorts the items lock targets first,
 * then by label. onPostExecute then passes the list to the listener.
 */
package applocker;

import android.os.AsyncTask;

import app.locker.AppLockerItem;
import applocker2.AppLockManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LockedAppLoadTask extends AsyncTask<Void, Void, List<AppLockerItem>> {
    /**
     * release sets this to null, after which no callback reaches the former owner.
     */
    public RefreshListener listener;

    public LockedAppLoadTask(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onRefreshStart();
        }
    }

    @Override
    public final List<AppLockerItem> doInBackground(Void... voids) {
        List<AppLockerItem> locked = new ArrayList<>();
        List<String> targetInfo =
                AppLockManager.INSTANCE.getLockablePackageInfoList();

        for (String packageName : targetInfo) {
            // Cancellation is checked for each package and again after sorting. A cancelled run
            // returns null, and onPostExecute never passes null on.
            if (isCancelled()) {
                return null;
            }

            locked.add(new AppLockerItem(packageName));
        }

        Collections.sort(locked, new AppLockTargetComparator());

        if (isCancelled()) {
            return null;
        }

        return locked;
    }

    @Override
    public final void onPostExecute(List<AppLockerItem> items) {
        super.onPostExecute(items);
        if (items != null && listener != null) {
            listener.onRefreshFinished(items);
        }
    }

    @Override
    public final void onCancelled() {
        super.onCancelled();
    }

    public void release() {
        listener = null;
    }
}
