/*
 * Suggestion item whose tap ignores the incoming event and asks AppLockManager to show the locker
 * in RESET binder mode, passing null as the second argument. It never counts as a special item,
 * and it ignores bus events.
 */
package app.settings;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.locker2.LockerBasePage;
import applocker2.AppLockManager;

/**
 * Opens the app locker change page. AppLockerManageChangeItem also reaches this through
 * ActionRegistry.ShowAppLockerChangePage.
 */
public class AppLockerChangePageItem extends SuggestionItem {
    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final void doStartAction(Event event) {
        AppLockManager.INSTANCE.showAppLocker(LockerBasePage.BinderType.RESET, null);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.ShowAppLockerChangePage;
    }

    @Override
    public void onEvent(Event event) {

    }
}
