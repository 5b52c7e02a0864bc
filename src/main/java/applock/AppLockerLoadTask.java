package applock;

import android.os.AsyncTask;

import com.dorvira.alyac.user_interface.pages.sub_pages.app_locker.adapter.AppLockerItem;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import applocker2.AppLockManager;

/**
 * Loads the lockable apps off the main thread, locked ones first and then by label, and hands them
 * to the listener; release() drops the listener so a late result goes nowhere.
 */
public class AppLockerLoadTask extends AsyncTask<Void, Void, List<AppLockerItem>> {
    public AppLockerRefreshListener listener;

    public AppLockerLoadTask(AppLockerRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) listener.onRefreshStart();
    }

    @Override
    protected List<AppLockerItem> doInBackground(Void... voids) {
        List<AppLockerItem> items = new ArrayList<>();
        for (String packageName : AppLockManager.INSTANCE.getLockablePackageInfoList()) {
            if (isCancelled()) return null;
            items.add(new AppLockerItem(packageName));
        }
        final Collator collator = Collator.getInstance();
        Collections.sort(items, (item1, item2) -> {
            int locked = Boolean.compare(AppLockManager.INSTANCE.isAppLockerTarget(item2.getId()),
                    AppLockManager.INSTANCE.isAppLockerTarget(item1.getId()));
            return locked != 0 ? locked : collator.compare(item1.getLabel(), item2.getLabel());
        });
        return isCancelled() ? null : items;
    }

    @Override
    protected void onPostExecute(List<AppLockerItem> items) {
        if (items != null && listener != null) listener.onRefreshFinished(items);
    }

    public void release() {
        listener = null;
    }
}
