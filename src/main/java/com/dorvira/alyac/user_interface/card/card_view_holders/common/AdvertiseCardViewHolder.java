package com.dorvira.alyac.user_interface.card.card_view_holders.common;

import lib.app.base.action.ItemAction;
import lib.app.base.banner.BannerLayout;
import lib.app.base.banner.BannerPlacement;
import lib.app.base.ui.card.event.AdEventListener;
import lib.app.base.ads.model.placement.AdPlacementId;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.advertisement.view.AdvertisementLayout;

/**
 * Card holder whose advertisement layout also serves as the banner layout for its placement.
 */
public class AdvertiseCardViewHolder extends RecyclerView.ViewHolder implements AdEventListener, BannerPlacement {

    @BindView(R.id.advertisement_layout_card)
    public AdvertisementLayout mAdvertiseLayout;

    /**
     * Stays Unknown until a caller sets it. onAction pushes the current value into the layout each
     * time.
     */
    public AdPlacementId placementId = AdPlacementId.Unknown;

    public AdvertiseCardViewHolder(View itemView) {
        super(itemView);

        // Binds mAdvertiseLayout. This must happen before onAction or getBannerLayout, which use
        // the field unchecked.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onAction(ItemAction itemAction) {
        mAdvertiseLayout.setAdvertisementPlacementId(placementId);
    }

    @Override
    public BannerLayout getBannerLayout() {
        return mAdvertiseLayout;
    }

    @Override
    public AdPlacementId getPlacementId() {
        return placementId;
    }
}
