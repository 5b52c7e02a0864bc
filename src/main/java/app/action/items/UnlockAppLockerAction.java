package app.action.items;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import applocker2.AppLockManager;
import intents.ActionType;

/**
 * Records that the app the locker was shown for has been unlocked, so the monitor lets it through.
 */
public class UnlockAppLockerAction extends SuggestionItem {

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final void doStartAction(Event event) {
        AppLockManager.INSTANCE.unlockedLastPackage();
    }

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.UnlockAppLocker;
    }
}
