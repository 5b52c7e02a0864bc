/*
 * Menu of two Wi-Fi settings entries, one that opens favorite management and one for connection
 * notification, shown through EventBusStop. Each view type comes from CardViewRegistry based on
 * the entry's item type.
 */
package app.wifi.ui;

import java.util.Arrays;
import java.util.List;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.card.CardViewRegistry;
import app.card.EventBusStop;
import app.settings.ActionRegistry;

public class WifiManageMenuAdapter extends EventBusStop {
    @Override
    public int getItemViewType(int position) {
        // getItems builds a new two-entry list on each call, so position 0 is favorite management
        // and position 1 is connection notification.
        ItemProvider item = getItems().get(position).getItemType();
        // The view type is whatever CardViewRegistry maps this item type to.
        return CardViewRegistry.INSTANCE.getPreferenceViewType(item).value(item);
    }

    @Override
    public List<SuggestionItem> getItems() {
        // Arrays.asList gives a fixed-size list, so entries cannot be added to or removed from the
        // returned list.
        return Arrays.asList(
                ActionRegistry.ShowWifiFavoriteManageDialog.getItem(),
                ActionRegistry.WifiConnectionNotify.getItem());
    }
}
