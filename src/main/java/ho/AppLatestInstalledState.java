package ho;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.user_interface.pages.sub_pages.app_management.adapter.LatestAppInfoItem;

import app.database.AppInfoQueries;
import app.database.InstalledAppInfo;
import app.database.InstalledAppInfoAdapter;
import listener.LatestItemClickListener;

/**
 * The one list of recently installed apps (first installed within the last 7 days, newest first)
 * that the latest-installed card shows, kept here so that checked rows survive rebinding. Row
 * clicks go to the function that the card bound last.
 */
public final class AppLatestInstalledState implements LatestItemClickListener {

    public static final AppLatestInstalledState INSTANCE = new AppLatestInstalledState();

    private static final int RECENT_DAYS = 7;

    private AppLatestInstalledAdapter adapter;
    private LatestItemClickListener onItemClickFunction;

    private AppLatestInstalledState() {
    }

    /** Loads the list on first use. */
    public AppLatestInstalledAdapter getAdapter() {
        if (adapter == null) {
            List<InstalledAppInfo> infos = AppInfoQueries.getInstalledAppInfoList(
                    Collections.singletonList(InstalledAppInfoAdapter.firstInstallTime.greaterThanOrEq(AppInfoQueries.getTimeTargetDaysAgoIncludeToday(RECENT_DAYS))),
                    InstalledAppInfoAdapter.firstInstallTime, true);
            List<LatestAppInfoItem> items = new ArrayList<>(infos.size());
            for (InstalledAppInfo info : infos) {
                items.add(new LatestAppInfoItem(info, info.packageName, this));
            }
            adapter = new AppLatestInstalledAdapter(items);
        }
        return adapter;
    }

    public void setOnItemClickFunction(LatestItemClickListener function) {
        this.onItemClickFunction = function;
    }

    @Override
    public void onItemClicked(LatestAppInfoItem item, boolean isWhiteList, CheckableImageView checkBox) {
        if (onItemClickFunction != null) {
            onItemClickFunction.onItemClicked(item, isWhiteList, checkBox);
        }
    }
}
