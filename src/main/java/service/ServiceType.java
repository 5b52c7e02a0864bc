package service;

import java.util.function.Supplier;

import app.actions.AdSlot;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;

/**
 * Keys of the memory cleaner's services: the white list store itself (SyncWhiteList), the app info
 * request that the white list page lists, the check that drops entries of removed apps, the save of
 * the white list count, the ending of running apps (MemoryCleaning) and the running-app list
 * request of the running-app page.
 */
public enum ServiceType implements ItemProvider {
    SyncWhiteList(() -> new WhiteListService()),
    RequestWhiteListAppInfo(() -> new WhiteListAppInfoRequest()),
    CheckWhiteListAppInfo(() -> new WhiteListCheck()),
    SaveWhiteListAppInfo(() -> new WhiteListSave()),
    MemoryCleaning(() -> new MemoryCleaningService()),
    RequestRunningAppInfo(() -> new RunningAppInfoRequest());

    private final Supplier<SuggestionItem> factory;
    private SuggestionItem item;

    ServiceType(Supplier<SuggestionItem> factory) {
        this.factory = factory;
    }

    @Override
    public SuggestionItem createItem() {
        return factory.get();
    }

    /**
     * The one item of this key, created on first use.
     */
    @Override
    public synchronized SuggestionItem getItem() {
        if (item == null) {
            item = createItem();
        }
        return item;
    }

    @Override
    public AdSlot getCategory() {
        return AdSlot.UserInterface;
    }
}
