/*
 * Debug action that writes a test update time into the security database update item, then posts a
 * RefreshPageFragment event to the antivirus page fragment so that page refreshes. It is not a
 * special item and ignores the events it receives.
 */
package testpages;

import app.action.SecurityDbUpdateItem;
import app.action.SenderItemType;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.event.EventType;
import app.event.ParamMap;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import event.bus.PageFragmentType;
import intents.ActionType;

public class TestDbUpdateRefreshItem extends SuggestionItem {
    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public final void doStartAction(Event event) {
        // The registry entry for UpdateSecurityDatabase is cast here, so it must be a
        // SecurityDbUpdateItem or a ClassCastException is thrown.
        SecurityDbUpdateItem item = ((SecurityDbUpdateItem) SenderItemType.UpdateSecurityDatabase.getItem());
        item.setTestWriteUpdateTime(1, "###Test###");
        EventTaxiHub.postTo(EventType.RefreshPageFragment, new ParamMap(getClass()),
                PageFragmentType.AntiVirusPageFragment);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestDbUpdateRefresh;
    }
}
