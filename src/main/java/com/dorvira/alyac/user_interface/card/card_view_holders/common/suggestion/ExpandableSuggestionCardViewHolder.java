/*
 * Extends the suggestion card with an expandable area that holds a custom view chosen by the
 * item's type through CardViewRegistry. The view and its binder are made on the first bind that
 * finds a view, then reused for every later bind of this holder. Each bind sets the default card
 * look, then expands or collapses per the Expanded flag and passes the item to the custom binder.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common.suggestion;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ExpandableLinearLayout;

import app.card.CardViewRegistry;

import holder.AdItemHolder;

import app.actions.SuggestionItem;
import app.actions.HasUiState;
import app.actions.UiState;

public class ExpandableSuggestionCardViewHolder extends DefaultSuggestionCardViewHolder {


    @BindView(R.id.layout_expandable_layout)
    ExpandableLinearLayout mExpandableLayout;

    @BindView(R.id.layout_expandable_area)
    ViewGroup mExpandableArea;

    public AdItemHolder customBinder;
    public View customView;

    public enum ExpandDirection {
        Up,
        Down,

        ;
    }

    public ExpandableSuggestionCardViewHolder(View view, ExpandDirection expandDirection) {
        super(view);
        ButterKnife.bind(this, view);

    }

    @Override
    public void onBind(SuggestionItem item) {
        super.onBind(item);

        // Both fields stay null until inflation succeeds, so a bind whose type has no custom view
        // leaves the next bind free to try again.
        if (customView == null && customBinder == null) {
            customView = CardViewRegistry.INSTANCE.inflateCustomView(mExpandableLayout.getContext(), mExpandableLayout, item.getItemType());
            if (customView == null) {
                // Without a custom view the card keeps only the default suggestion look.
                return;
            }

            mExpandableArea.addView(customView);
            // The binder may still be null, in which case the view stays added but nothing below
            // runs.
            customBinder = CardViewRegistry.INSTANCE.getCustomBinder(mExpandableArea, item.getItemType());

        }
        // Expansion is set only with a binder present, and only for HasUiState items; others keep
        // whatever state the layout already has.
        if (customBinder != null) {
            if (item instanceof HasUiState) {
                if (((HasUiState) item).getUiState().contains(UiState.Expanded)) {
                    mExpandableLayout.expand(false);
                } else {
                    mExpandableLayout.collapse(false);
                }
            }
            customBinder.onBind(item);
        }
    }
}
