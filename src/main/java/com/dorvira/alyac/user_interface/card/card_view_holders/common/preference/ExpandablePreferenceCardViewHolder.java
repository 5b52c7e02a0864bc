/*
 * Extends the default card with an expandable area. On the first bind that finds one, a custom
 * view for the item type is inflated from CardViewRegistry, added to the area and given a custom
 * binder; later binds reuse both. When a binder exists, an item with UI state sets the layout's
 * expansion before the binder's onBind runs.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common.preference;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ExpandableLinearLayout;

import holder.AdItemHolder;

import app.card.CardViewRegistry;

import app.actions.SuggestionItem;
import app.actions.UiState;
import app.actions.HasUiState;

public class ExpandablePreferenceCardViewHolder extends DefaultPreferenceCardViewHolder {

    @BindView(R.id.layout_expandable_area)
    ViewGroup mExpandableArea;
    @BindView(R.id.layout_expandable_layout)
    ExpandableLinearLayout mExpandableLayout;


    public AdItemHolder customBinder;
    public View customView;

    public ExpandablePreferenceCardViewHolder(View itemView, ExpandDirection direction) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(SuggestionItem item) {

        // Bind default items.
        super.onBind(item);

        // Both fields are null only until a custom view has been inflated, so inflation and binder
        // lookup happen at most once per holder.
        if (this.customView == null && this.customBinder == null) {
            // Inflate custom view.
            this.customView = CardViewRegistry.INSTANCE.inflateCustomView(
                    mExpandableLayout.getContext(),
                    mExpandableLayout,
                    item.getItemType());

            // When no custom view exists for the type, returning leaves both fields null. The next
            // onBind therefore tries inflation again.
            if (this.customView == null) {
                // ItemType is **not** defined for custom view.
                return;
            }

            // The view is added first, so the binder is looked up against an area that already
            // holds it.
            this.mExpandableArea.addView(this.customView);

            // Bind custom view.
            this.customBinder = CardViewRegistry.INSTANCE.getCustomBinder(
                    mExpandableArea,
                    item.getItemType());
        }

        if (this.customBinder != null) {
            // Items without UI state keep whatever expansion the layout already has.
            if (item instanceof HasUiState) {
                if (((HasUiState) item).getUiState().contains(UiState.Expanded)) {
                    mExpandableLayout.expand(false);
                } else {
                    mExpandableLayout.collapse(false);
                }
            }
            this.customBinder.onBind(item);
        }
    }

    public enum ExpandDirection {
        Up, Down
    }
}
