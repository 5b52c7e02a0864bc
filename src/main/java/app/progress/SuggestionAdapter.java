/*
 * Recycler adapter for suggestion items that listens on the card-view event bus. It applies
 * item-removed, item-changed and data-set-changed events to its list. Events name the item by
 * object in the ItemAction parameter, and indexOf finds it, so only the first equal item is
 * affected. registerBusStop and unregisterBusStop bracket the period in which events arrive.
 */
package app.progress;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import event.bus.EventBuses;
import event.bus.EventTarget;
import app.card.CardViewRegistry;
import app.card.EventBusStop;
import app.event.EventType;
import app.event.ParamKey;

import com.dorvira.alyac.event.Event;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public abstract class SuggestionAdapter extends EventBusStop
{
    public final List<SuggestionItem> items;
    
    public SuggestionAdapter(final List<SuggestionItem> items) {
        this.items = items;
    }
    
    @Override
    public int getItemViewType(final int n) {
        // Maps the item's provider through CardViewRegistry to an integer view type.
        final ItemProvider itemType = this.getItems().get(n).getItemType();
        return CardViewRegistry.INSTANCE.getSuggestionViewType(itemType).value(itemType);
    }
    
    @Override
    public List<SuggestionItem> getItems() {
        return this.items;
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        super.onBindViewHolder(viewHolder, n);
    }
    
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final Event event) {
        // A removal needs a params map and an item found in the list. The item is removed from the
        // list before notifying, so the adapter's positions match the data.
        if (event.type.equals(EventType.NotifyItemRemoved) && event.params != null) {
            final ParamKey itemAction = ParamKey.ItemAction;
            int index = -1;
            if (event.params.containsKey(itemAction)) {
                index = this.items.indexOf((SuggestionItem)event.params.get(itemAction));
            }
            if (index >= 0) {
                this.items.remove(index);
                this.notifyItemRemoved(index);
            }
            return;
        }
        if (event.type.equals(EventType.NotifyDataSetChanged)) {
            this.notifyDataSetChanged();
            return;
        }
        // A NotifyItemChanged event must carry a params map, which is read here without a null
        // check. A missing or unknown item sends no notification.
        if (event.type.equals(EventType.NotifyItemChanged)) {
            final ParamKey itemAction2 = ParamKey.ItemAction;
            int index2;
            if (event.params.containsKey(itemAction2)) {
                index2 = this.items.indexOf((SuggestionItem)event.params.get(itemAction2));
            }
            else {
                index2 = -1;
            }
            if (index2 >= 0) {
                this.notifyItemChanged(index2);
            }
        }
    }
    
    public void registerBusStop() {
        EventBuses.registerBusStop(EventTarget.toCardViews, this);
    }
    
    public void unregisterBusStop() {
        EventBuses.unregisterBusStop(EventTarget.toCardViews, this);
    }
}
