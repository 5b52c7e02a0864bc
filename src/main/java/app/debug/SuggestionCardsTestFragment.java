/*
 * Debug page that lists one card for every type returned by AdSlot.OtherSuggestion. onCreate
 * prepares the types, copies them into suggestionTypes, and wraps them in a SuggestionCardAdapter
 * through a lazy Guava Lists.transform view that uses SuggestionItemMapper. The adapter registers
 * itself on the card-view event bus when constructed and handles remove, change and full-refresh
 * events. It stays registered until an UnregisterBusStop event arrives.
 */
package app.debug;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.actions.AdSlot;
import app.card.EventBusStop;
import app.card.CardViewRegistry;
import app.event.EventType;
import app.event.ParamKey;
import app.navigation.BaseCardViewPageFragment;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.google.common.collect.Lists;

import event.bus.EventBuses;
import event.bus.EventTarget;

import java.lang.annotation.Annotation;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import suggestion.BrightnessCardId;

public class SuggestionCardsTestFragment extends BaseCardViewPageFragment {
    /**
     * Null until onCreate runs, so getCardAdapter returns null before then.
     */
    public SuggestionCardAdapter cardAdapter;
    public final ArrayList<ItemProvider> suggestionTypes = new ArrayList<>();

    public class SuggestionCardAdapter extends EventBusStop {
        /**
         * Here this is the Lists.transform view, which calls the mapper again on every element
         * access. Removing from it also removes from the backing suggestionTypes list.
         */
        public final List<SuggestionItem> items;

        public SuggestionCardAdapter(List<SuggestionItem> list) {
            this.items = list;
            // Registration happens in the constructor, so each new adapter starts receiving
            // card-view events immediately.
            EventBuses.registerBusStop(EventTarget.toCardViews, this);
        }

        @Override
        public int getItemViewType(int position) {
            ItemProvider item = getItems().get(position).getItemType();
            // The view type comes from CardViewRegistry, keyed by the item's provider type.
            return CardViewRegistry.INSTANCE.getSuggestionViewType(item).value(item);
        }

        @Override
        public List<SuggestionItem> getItems() {
            return this.items;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(Event event) {
            // -1 means not found. An event without an ItemAction param, or whose item is not in
            // the list, is ignored.
            int index = -1;
            EventType eventType = event.type;
            if (eventType.equals(EventType.NotifyItemRemoved)) {
                AbstractMap params = event.params;
                if (params.containsKey(ParamKey.ItemAction)) {
                    // indexOf compares with equals against freshly mapped items, so a match
                    // depends on how SuggestionItem defines equality.
                    index = this.items.indexOf((SuggestionItem) event.params.get(ParamKey.ItemAction));
                }
                if (index >= 0) {
                    // The item is removed before notifyItemRemoved, so the adapter's count already
                    // matches when RecyclerView reacts.
                    this.items.remove(index);
                    notifyItemRemoved(index);
                    return;
                }
                return;
            }
            if (eventType.equals(EventType.NotifyDataSetChanged)) {
                notifyDataSetChanged();
                return;
            }
            if (eventType.equals(EventType.NotifyItemChanged)) {
                AbstractMap params = event.params;
                if (params.containsKey(ParamKey.ItemAction)) {
                    index = this.items.indexOf((SuggestionItem) event.params.get(ParamKey.ItemAction));
                }
                if (index >= 0) {
                    notifyItemChanged(index);
                    return;
                }
                return;
            }
            if (eventType.equals(EventType.UnregisterBusStop)) {
                // After this the adapter no longer receives bus events.
                EventBuses.unregisterBusStop(EventTarget.toCardViews, this);
            }
        }
    }

    @Override
    public Bundle getParameter(Event busEvent, Annotation annotation) {
        // This page supplies no event parameters or custom label.
        return null;
    }

    @Override
    public String getCustomLabel(Event busEvent, Annotation annotation) {
        return "";
    }

    @Override
    public int getTitleStringId() {
        return R.string.title_test_show_all_suggestion_cards_page;
    }

    @Override
    public final EventBusStop getCardAdapter() {
        return this.cardAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the types are read on the next line.
        BrightnessCardId.prepareTypes();
        Collections.addAll(this.suggestionTypes, AdSlot.OtherSuggestion.getTypes());
        // The list handed to the adapter is lazy, so cards reflect suggestionTypes at the moment
        // each element is read.
        this.cardAdapter = new SuggestionCardAdapter(Lists.transform(this.suggestionTypes, new SuggestionItemMapper()));
    }
}
