/*
 * Card holder whose content comes from CardViewRegistry. On bind it asks the registry for a view
 * and a binder that match the item type, adds the view under mRoot and forwards the item to that
 * binder.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;

import holder.AdItemHolder;

import app.actions.SuggestionItem;
import app.card.CardViewRegistry;

/**
 * Hosts a view that CardViewRegistry builds for the item type. The view and its binder are
 * created on the first successful bind and then reused.
 */
public class CustomCardViewHolder extends RecyclerView.ViewHolder implements AdItemHolder {
    @BindView(R.id.custom_card_view_root)
    ViewGroup mRoot;
    public View customView;
    public AdItemHolder cardBinder;

    public CustomCardViewHolder(View itemView)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(SuggestionItem item) {
        // Both fields stay null until inflation succeeds, so a null from inflateCustomView leaves
        // the next bind to try again. Once a view exists, it is kept for every later item,
        // whatever that item's type.
        if (customView == null && cardBinder == null) {
            final CardViewRegistry mCustomCardViewFactory = CardViewRegistry.INSTANCE;

            customView = mCustomCardViewFactory.inflateCustomView(mRoot.getContext(), mRoot, item.getItemType());
            if (customView == null) {
                return;
            }
            mRoot.addView(customView);
            cardBinder = mCustomCardViewFactory.getCustomBinder(mRoot, item.getItemType());
        }

        // If the registry gave no binder, the added view stays in place and later binds do
        // nothing.
        if (cardBinder != null) {
            cardBinder.onBind(item);
        }
    }
}
