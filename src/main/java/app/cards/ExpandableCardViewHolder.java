/*
 * Extends the suggestion card with an expandable area that holds a custom view chosen by item
 * type. The first bind that finds a custom view inflates it into the area and fetches its binder
 * from CardViewRegistry. Later binds reuse both, set the expanded or collapsed state from the
 * item's UI state, and pass the item to the binder.
 */
package app.cards;

import android.view.View;
import android.view.ViewGroup;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ExpandableLinearLayout;

import app.actions.HasUiState;
import app.actions.SuggestionItem;
import app.actions.UiState;
import holder.AdItemHolder;
import app.card.CardViewRegistry;

public class ExpandableCardViewHolder extends SuggestCardViewHolder {

    public final ViewGroup expandableArea;
    public final ExpandableLinearLayout expandableLayout;

    /**
     * Both fields stay null until a bind inflates a view. Once set, they are kept for the holder's
     * lifetime, even if a later item has a different type.
     */
    public View customView;
    public AdItemHolder customBinder;

    public enum ExpandDirection {
        Up,
        Down,
    }

    public ExpandableCardViewHolder(View itemView, ExpandDirection direction) {
        super(itemView);

        expandableArea = itemView.findViewById(R.id.layout_expandable_area);
        expandableLayout = itemView.findViewById(R.id.layout_expandable_layout);
    }

    @Override
    public void onBind(SuggestionItem item) {
        super.onBind(item);

        if (customView == null && customBinder == null) {
            customView = CardViewRegistry.INSTANCE.inflateCustomView(expandableLayout.getContext(), expandableLayout, item.getItemType());

            // When this type has no custom view, nothing is added, and the next bind tries again.
            if (customView == null)
                return;

            expandableArea.addView(customView);

            // The binder is looked up with expandableArea, which now contains the new view. A null
            // binder skips the block below on every bind.
            customBinder = CardViewRegistry.INSTANCE.getCustomBinder(expandableArea, item.getItemType());
        }

        if (customBinder != null) {
            // Items without UI state leave the layout's expanded state as it was.
            if (item instanceof HasUiState) {
                if (((HasUiState) item).getUiState().contains(UiState.Expanded))
                    expandableLayout.expand(false);
                else
                    expandableLayout.collapse(false);
            }

            customBinder.onBind(item);
        }
    }
}
