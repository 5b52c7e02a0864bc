/*
 * Handles a click on a content card's body by starting the bound item's action with a button-click
 * event. It then lets the item cancel itself if the item listens for that.
 */
package app.cards;

import android.view.View;

import com.dorvira.alyac.event.Event;

import app.actions.SuggestionItem;
import app.event.EventType;
import app.event.ParamMap;
import intents.CancelListener;

public final class BodyClickListener implements View.OnClickListener {

    public final ContentViewHolder holder;

    public BodyClickListener(ContentViewHolder contentViewHolder) {
        this.holder = contentViewHolder;
    }

    @Override
    public void onClick(View view) {
        ContentViewHolder holder = this.holder;
        // The ParamMap is built from the item view's class, or from null when there is no item
        // view.
        ParamMap params = new ParamMap(holder.itemView != null ? holder.itemView.getClass() : null);

        // This needs a bound item, because holder.item stays null until ContentViewHolder.onBind
        // runs.
        holder.item.startAction(new Event(EventType.OnBtnClicked, params));

        SuggestionItem item = holder.item;
        // Cancel runs after the action has started, using the item view's context.
        if (item instanceof CancelListener) {
            ((CancelListener) item).onCancel(holder.itemView.getContext());
        }
    }
}
