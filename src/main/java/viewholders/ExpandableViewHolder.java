/*
 * Item holder with an area that can expand or collapse. On first bind it inflates a custom view
 * for the item's type into that area and gets a matching binder from CardViewRegistry. On every
 * bind it then sets the expanded state from the item's UI state and passes the item to the binder.
 */
package viewholders;

import android.view.View;
import android.view.ViewGroup;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ExpandableLinearLayout;

import app.actions.HasUiState;
import app.actions.SuggestionItem;
import app.actions.UiState;

import app.card.CardViewRegistry;

import holder.AdItemHolder;

public class ExpandableViewHolder extends ItemViewHolder {
    public static enum ExpandDirection {
        Up,
        Down
    }

    public final ViewGroup expandableArea;
    public final ExpandableLinearLayout expandableLayout;
    public AdItemHolder customBinder;
    public View customView;

    public ExpandableViewHolder(View itemView, ExpandDirection direction) {
        super(itemView);
        expandableArea = (ViewGroup) itemView.findViewById(R.id.layout_expandable_area);
        expandableLayout = (ExpandableLinearLayout)itemView.findViewById(R.id.layout_expandable_layout);
    }

    @Override
    public void onBind(SuggestionItem item) {
        super.onBind(item);

        // This block runs only while both are null. Once a custom view is inflated it never runs
        // again, so later items reuse the view and binder made for the first item's type. If the
        // type has no custom view, binding stops here and is retried on the next bind.
        if (customView == null && customBinder == null) {
            CardViewRegistry views = CardViewRegistry.INSTANCE;
            customView = views.inflateCustomView(expandableLayout.getContext(), expandableLayout, item.getItemType());

            if (customView == null) {
                return;
            }

            expandableArea.addView(customView);
            customBinder = views.getCustomBinder(expandableArea, item.getItemType());
        }

        if (customBinder != null) {
            // Items without UI state leave the layout as it is. Otherwise Expanded means expand,
            // and any other state means collapse.
            if (item instanceof HasUiState) {
                if (((HasUiState)item).getUiState().contains(UiState.Expanded))
                    expandableLayout.expand(false);
                else
                    expandableLayout.collapse(false);
            }

            customBinder.onBind(item);
        }
    }
}
