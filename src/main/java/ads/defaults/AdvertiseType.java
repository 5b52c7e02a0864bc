package ads.defaults;

import app.actions.AdSlot;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.event2.NullEventHandler;

import java.util.function.Supplier;

/**
 * Keys of the ad cards in the card lists; CardViewRegistry maps each to its ad card view type.
 */
public enum AdvertiseType implements ItemProvider {
    DefaultAdvertise(() -> new DefaultAdvertiseItem()),
    NativeAdvertise(null),
    BizBoardAdvertise(null),
    MediationAdvertise(null),
    MrecAdvertise(null),
    NamAdvertise(null),
    DisplayAdvertise(null),
    HomeCardDefaultAdvertise(null),
    HomeCardNativeAdvertise(null);

    private final Supplier<SuggestionItem> factory;
    private SuggestionItem item;

    AdvertiseType(Supplier<SuggestionItem> factory) {
        this.factory = factory;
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
        return AdSlot.Advertise;
    }
}
