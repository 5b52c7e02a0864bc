/*
 * Handles a suggestion card's close button. It posts an item-removed event carrying the card's
 * item to the card views, then lets the item cancel itself if it listens for that.
 */
package app.cards;

import android.view.View;

import app.actions.SuggestionItem;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.ui.cards.CardHolder;
import event.bus.EventBuses;
import event.bus.EventTarget;
import intents.CancelListener;

public final class CloseClickListener implements View.OnClickListener {

    public final SuggestCardViewHolder owner;
    public final View view;

    public CloseClickListener(SuggestCardViewHolder suggestCardViewHolder, View view) {
        this.owner = suggestCardViewHolder;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        int unused = SuggestCardViewHolder.UNSET;

        CardHolder holder = this.owner;
        // The parameters are keyed by the holder's runtime class, which can be a subclass such as
        // SwitchCardViewHolder. ItemAction carries the card's current item.
        ParamMap params = new ParamMap(holder.getClass());
        params.put(ParamKey.ItemAction, holder.item);
        EventBuses.postTo(EventType.NotifyItemRemoved, params, EventTarget.toCardViews);

        SuggestionItem item = holder.item;
        // The context comes from the view passed in at construction, which is the card's item
        // view, not the clicked button.
        if (item instanceof CancelListener) {
            ((CancelListener) item).onCancel(this.view.getContext());
        }
    }
}
