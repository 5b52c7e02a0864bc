/*
 * Holds one advertisement card in a RecyclerView. Binding finds the AdvertisementLayout in the
 * item view. The holder then hands that layout out as its ad container and pushes its placementId
 * into it whenever an action arrives.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common;

import app.actions.SuggestionItem;
import advertisement.AdContainer;
import advertisement.AdHolder;
import lib.app.base.ui.card.event.AdEventListener;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.advertisement.view.AdvertisementLayout;

public class AdvertiseCardViewHolder extends RecyclerView.ViewHolder implements AdEventListener, AdHolder {

    @BindView(R.id.advertisement_layout_card)
    public AdvertisementLayout mAdvertiseLayout;

    /**
     * Starts as Unknown and callers assign it directly. The layout sees a new value only on the
     * next onAction call, not at the moment of assignment.
     */
    public AdvertisementPlacementId placementId = AdvertisementPlacementId.Unknown;

    public AdvertiseCardViewHolder(View itemView) {
        super(itemView);

        // Binds mAdvertiseLayout. This must happen before onAction or getContainer, which use
        // the field unchecked.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onAction(SuggestionItem itemAction) {
        mAdvertiseLayout.setAdvertisementPlacementId(placementId);
    }

    @Override
    public AdContainer getContainer() {
        return mAdvertiseLayout;
    }

    @Override
    public AdvertisementPlacementId getPlacementId() {
        return placementId;
    }
}
