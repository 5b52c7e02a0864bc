package suggestion;

import app.actions.AdSlot;
import app.actions.ItemProvider;
import app.actions.Priority;
import app.actions.SuggestionItem;
import app.event2.NullEventHandler;
import suggest.card.GPushBatteryAction;

import java.util.function.Supplier;

/**
 * Keys of the suggestion cards; prepareTypes registers them as the other suggestion types.
 */
public enum BrightnessCardId implements ItemProvider {
    BatteryBrightnessOptimize(() -> new BatteryBrightnessSuggestion(new HighPriorityChecker())),
    SuggestFinish(() -> new SuggestFinishItem(new NotImportantPriorityChecker())),
    SuggestRequestAppReview(() -> new GPushBatteryAction(null, Priority.Middle));

    private final Supplier<SuggestionItem> factory;
    private SuggestionItem item;

    BrightnessCardId(Supplier<SuggestionItem> factory) {
        this.factory = factory;
    }

    public static void prepareTypes() {
        SuggestionItem.registerOtherSuggestionTypes(values());
    }

    /**
     * A new item each call; keys without an item class get a no-op item that reports this key.
     */
    @Override
    public SuggestionItem createItem() {
        return factory != null ? factory.get() : new NullEventHandler(this);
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
        return AdSlot.OtherSuggestion;
    }
}
