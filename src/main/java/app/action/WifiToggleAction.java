/*
 * Non-special suggestion item whose start action toggles Wi-Fi through WifiController; it ignores
 * all events and reports WifiToggle as its item type.
 */
package app.action;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.wifi.control.WifiController;

class WifiToggleAction
        extends SuggestionItem
{
    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final void doStartAction(final Event event) {
        WifiController.INSTANCE.toggleWifi();
    }

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.WifiToggle;
    }
}
