package service;

import java.util.function.Supplier;

import app.actions.AdSlot;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;

/**
 * Keys of the memory cleaner's white list services: the white list store itself (SyncWhiteList),
 * the app info request that the white list page lists, the check that drops entries of removed
 * apps, and the save of the white list count.
 */
public enum ServiceType implements ItemProvider {
    SyncWhiteList(() -> new WhiteListService()),
    RequestWhiteListAppInfo(() -> new WhiteListAppInfoRequest()),
    CheckWhiteListAppInfo(() -> new WhiteListCheck()),
    SaveWhiteListAppInfo(() -> new WhiteListSave());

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
