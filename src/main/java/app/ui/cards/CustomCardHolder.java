/*
 * Holder for cards whose content comes from CardViewRegistry. On the first bind it inflates a view
 * for the item's type, adds that view to the container and fetches a binder for the same type.
 * Each later bind only passes the item on to that binder.
 */
package app.ui.cards;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.SuggestionItem;
import app.card.CardViewRegistry;

import com.dorvira.alyac.R;

import holder.AdItemHolder;

public class CustomCardHolder extends RecyclerView.ViewHolder implements AdItemHolder {

    public final ViewGroup customContainer;
    public View customView;
    public AdItemHolder customBinder;

    public CustomCardHolder(View itemView) {
        super(itemView);
        customContainer = itemView.findViewById(R.id.custom_card_view_root);
    }

    @Override
    public void onBind(SuggestionItem item) {
        // Inflation happens once per holder. A reused holder therefore keeps the view and binder
        // made for the first item type it saw, and an item of another type is handed to that same
        // binder.
        if (customView == null && customBinder == null) {
            CardViewRegistry registryInstance = CardViewRegistry.INSTANCE;
            customView = registryInstance.inflateCustomView(
                    customContainer.getContext(),
                    customContainer,
                    item.getItemType()
            );

            // When the registry has no view for this type, nothing is added and both fields stay
            // null, so the next bind tries to inflate again.
            if (customView == null) {
                return;
            }

            customContainer.addView(customView);
            customBinder = registryInstance.getCustomBinder(
                    customContainer,
                    item.getItemType()
            );
        }

        // A view may exist without a binder. In that case the item is never passed to the view.
        if (customBinder != null) {
            customBinder.onBind(item);
        }
    }
}
