package applock;

import com.dorvira.alyac.user_interface.pages.sub_pages.app_locker.adapter.AppLockerItem;

import java.util.List;

/**
 * Told when the list of lockable apps starts loading and when it is ready.
 */
public interface AppLockerRefreshListener {
    void onRefreshStart();

    void onRefreshFinished(List<AppLockerItem> appList);
}
