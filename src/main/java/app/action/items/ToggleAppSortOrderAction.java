/*
 * Suggestion action that flips the app list's ascending sort preference. It then tells the app
 * management list page about the change over the event hub and starts a separate click action.
 */
package app.action.items;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import app.actions.ActionItem;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import analytics.ActionAnnotation;
import event.bus.PageFragmentType;
import app.event.EventType;
import intents.ActionType;
import app.prefs.AppPrefs;

public class ToggleAppSortOrderAction extends SuggestionItem {

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final void doStartAction(Event event) {
        AppPrefs.INSTANCE.setAppListIsAscendingOrder(!AppPrefs.INSTANCE.isAppListIsAscendingOrder());
        // The preference is written before the event is posted, so the page can read the new order
        // when it handles the event.
        EventTaxiHub.postTo(EventType.AppManagementListPageSortOrderChanged, PageFragmentType.AppManagementListPageFragment);
        // ClickAction adds nothing to ActionItem but carries ActionAnnotation. It is started with
        // an OnBtnClicked event after the toggle.
        new ClickAction().startAction(new Event(EventType.OnBtnClicked));
    }

    @ActionAnnotation
    public class ClickAction extends ActionItem {

    }

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ToggleAppManagementListPageSortOrder;
    }
}
