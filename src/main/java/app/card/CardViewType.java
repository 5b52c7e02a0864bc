package app.card;

import androidx.annotation.LayoutRes;

import com.dorvira.alyac.R;

import java.util.ArrayList;
import java.util.List;

import app.actions.ItemProvider;

/**
 * The card kinds a card list shows, each with the layout its row inflates. value() gives the
 * RecyclerView view type: the ordinal, except for custom cards, which get one view type per item
 * so that a row holding one item's custom view is never reused for another item.
 */
public enum CardViewType {
    DefaultCard(R.layout.card_default_layout),
    DefaultSuggestionCard(R.layout.card_default_suggestion_layout),
    CustomCard(R.layout.card_custom_layout),
    CustomCardNoMargin(R.layout.card_custom_no_margin_layout),
    AdvertiseCard(R.layout.card_banner_advertise_layout),
    NativeAdvertiseCard(R.layout.card_native_advertise_layout),
    BizBoardAdvertiseCard(R.layout.card_bizboard_advertise_layout),
    MediationAdvertiseCard(R.layout.card_mediation_advertise_layout),
    MrecAdvertiseCard(R.layout.card_mrec_advertise_layout),
    NamAdvertiseCard(R.layout.card_nam_advertise_layout),
    DisplayAdvertiseCard(R.layout.card_display_advertise_layout),
    HomeAdvertiseCard(R.layout.card_home_banner_advertise_layout),
    HomeNativeAdvertiseCard(R.layout.card_home_native_advertise_layout),
    CategoryPreferenceCard(R.layout.card_preference_category_layout),
    CategoryLine(R.layout.card_preference_category_line_layout),
    DefaultPreferenceCard(R.layout.card_preference_default_layout),
    DefaultSwitchPreferenceCard(R.layout.card_preference_switch_layout),
    SubSwitchPreferenceCard(R.layout.card_preference_sub_switch_layout),
    SwitchExpandablePreferenceCard(R.layout.card_preference_switch_expandable_layout),
    EmptyMarginPreferenceCard(R.layout.card_preference_empty_margin_layout);

    /** Items shown in custom cards, in the order first seen; the index keys their view type. */
    private static final List<ItemProvider> customItems = new ArrayList<>();

    @LayoutRes
    public final int layoutResId;

    CardViewType(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public boolean isCustom() {
        return this == CustomCard || this == CustomCardNoMargin;
    }

    public int value(ItemProvider item) {
        if (!isCustom()) {
            return ordinal();
        }
        synchronized (customItems) {
            int index = customItems.indexOf(item);
            if (index < 0) {
                customItems.add(item);
                index = customItems.size() - 1;
            }
            return ordinal() + values().length * (index + 1);
        }
    }

    public static CardViewType fromValue(int viewType) {
        return values()[viewType % values().length];
    }
}
