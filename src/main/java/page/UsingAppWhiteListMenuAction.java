package page;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.pages.sub_pages.memory_cleaning.UsingAppWhiteListPageFragment;

import app.actions.ItemProvider;
import app.event.ParamKey;
import app.page.ShowPageAction;

/**
 * Opens the memory cleaner's white list page from the running-app page's menu, telling the page
 * so (EXTRA_FROM).
 */
public class UsingAppWhiteListMenuAction extends ShowPageAction {
    @Override
    public Class getFragmentClass() {
        return UsingAppWhiteListPageFragment.class;
    }

    @Override
    public void doStartAction(Event event) {
        Bundle extra = new Bundle();
        extra.putString(UsingAppWhiteListPageFragment.EXTRA_FROM, PageType.ShowUsingAppWhiteListPageForMenu.name());
        event.params.put(ParamKey.IntentExtra, extra);
        super.doStartAction(event);
    }

    @Override
    public ItemProvider getItemType() {
        return PageType.ShowUsingAppWhiteListPageForMenu;
    }
}
