package page;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.actions.PlainItem;
import service.ServiceType;

/**
 * Cleans the running apps chosen on the running-app page (RequestKillPackageNameArrayList) through
 * the memory cleaning service; an empty list cleans nothing.
 */
public class MemoryCleaningProgressAction extends PlainItem {
    @Override
    public void doStartAction(Event event) {
        ServiceType.MemoryCleaning.getItem().startAction(event);
    }

    @Override
    public ItemProvider getItemType() {
        return PageType.ShowMemoryCleaningProgressPage;
    }
}
