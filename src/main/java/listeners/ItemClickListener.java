package listeners;

import android.view.View;

import app.actions.SuggestionItem;
import app.event.EventType;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.pages.primary_pages.my.items.MyMenuItem;
import com.dorvira.alyac.user_interface.pages.primary_pages.total_menu.items.TotalMenuTestItem;

/**
 * Row click of a my-menu row or a total-menu test row: starts the row's action as a button click.
 * The action is read at click time.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final MyMenuItem myMenuItem;
    public final TotalMenuTestItem testItem;

    public ItemClickListener(MyMenuItem target) {
        this.myMenuItem = target;
        this.testItem = null;
    }

    public ItemClickListener(TotalMenuTestItem target) {
        this.myMenuItem = null;
        this.testItem = target;
    }

    @Override
    public void onClick(View v) {
        SuggestionItem action = myMenuItem != null ? myMenuItem.getItemAction() : testItem.getItemActionType().getItem();
        action.startAction(new Event(EventType.OnBtnClicked));
    }
}
