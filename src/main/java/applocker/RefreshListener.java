/*
 * Callbacks that LockedAppLoadTask makes on the main thread: one before loading, and one with the
 * sorted result.
 */
package applocker;

import app.locker.AppLockerItem;

import java.util.List;

public interface RefreshListener {

    void onRefreshStart();

    void onRefreshFinished(List<AppLockerItem> items);
}
