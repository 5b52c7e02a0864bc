package sorting;

import android.os.AsyncTask;

import com.dorvira.alyac.user_interface.pages.SubPageActivity;
import com.dorvira.alyac.user_interface.pages.sub_pages.battery_using_apps.BatteryUsingRunningAppListPageFragment;

import appusage.battery.SortType;

/**
 * Off the main thread, re-sorts the battery-using app list (kind 0, by the first SortType given)
 * or drops an app the user has just stopped (kind 1), then refreshes the page's summary.
 */
public final class SortTask extends AsyncTask<Object, Void, Boolean> {
    public final BatteryUsingRunningAppListPageFragment fragment;
    public final int kind;

    public SortTask(BatteryUsingRunningAppListPageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        if (kind == 0) {
            return fragment.adapter.sortByType((SortType) params[0]);
        }
        return fragment.adapter.updateStoppedInfo(fragment.getContext());
    }

    @Override
    protected void onPostExecute(Boolean changed) {
        if (kind == 0) {
            // Only a sort that took place refreshes the list and the action bar's order icon.
            if (!changed) return;
            BatteryUsingRunningAppListPageFragment.refreshInfo(fragment);
            if (fragment.getActivity() instanceof SubPageActivity) {
                ((SubPageActivity) fragment.getActivity()).refreshActionBar(fragment);
            }
            return;
        }
        BatteryUsingRunningAppListPageFragment.refreshInfo(fragment);
    }
}
