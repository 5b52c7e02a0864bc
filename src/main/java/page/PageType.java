package page;

import java.util.function.Supplier;

import app.actions.AdSlot;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;

/**
 * The ways a memory cleaning page is opened; its name is passed to the page as EXTRA_FROM. Each is
 * also the action that opens it: the white list page from the running-app page's menu, the
 * cleaning of the chosen running apps, and the action dialog of one running app.
 */
public enum PageType implements ItemProvider {
    ShowUsingAppWhiteListPageForMenu(() -> new UsingAppWhiteListMenuAction()),
    ShowMemoryCleaningProgressPage(() -> new MemoryCleaningProgressAction()),
    ShowUsingAppInfoDialog(() -> new UsingAppInfoDialogAction());

    private final Supplier<SuggestionItem> factory;
    private SuggestionItem item;

    PageType(Supplier<SuggestionItem> factory) {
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
