/*
 * Abstract list item for an advertisement slot that carries a placement id. Its nested ViewHolder
 * binds a DisplayAdLayout through ButterKnife when constructed. bindViewHolder hands that layout
 * an ad wrapper chosen by the item's id, built from the placement id. createViewHolder builds a
 * new holder for each view it is given.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages;

import app.list.item.BaseItem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import menuad.MenuObriVex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import topad.TopAdWrapper;

public abstract class BaseMenuAdvertise extends BaseItem<BaseMenuAdvertise.ViewHolder> {

    /**
     * Holder whose displayAdLayout is filled by ButterKnife.bind in the constructor and cleared to
     * null by the matching unbind.
     */
    public final class ViewHolder extends FlexibleViewHolder {

        @BindView(R.id.display_advertisement_layout_card)
        public DisplayAdLayout displayAdLayout;

        public ViewHolder(@Nullable View view, @Nullable FlexibleAdapter<?> adapter) {
            super(view, adapter);
            // A null view throws here, before ButterKnife.bind can run.
            Intrinsics.checkNotNull(view);
            ButterKnife.bind(this, view);
        }

        @NotNull
        public final DisplayAdLayout getDisplayAdLayout() {
            DisplayAdLayout displayAdLayout = this.displayAdLayout;
            if (displayAdLayout != null) {
                return displayAdLayout;
            }
            Intrinsics.throwUninitializedPropertyAccessException("displayAdLayout");
            throw null;
        }

        public final void setDisplayAdLayout(@NotNull DisplayAdLayout displayAdLayout) {
            Intrinsics.checkNotNullParameter(displayAdLayout, "<set-?>");
            this.displayAdLayout = displayAdLayout;
        }
    }

    /**
     * Passed into whichever ad wrapper bindViewHolder builds.
     */
    @NotNull
    public final AdvertisementPlacementId advertisementId;

    public BaseMenuAdvertise(@NotNull String id, @NotNull AdvertisementPlacementId advertisementId) {
        super(id);
        this.advertisementId = advertisementId;
    }

    @NotNull
    public final AdvertisementPlacementId getAdvertisementId() {
        return advertisementId;
    }

    @Override
    public void bindViewHolder(@Nullable FlexibleAdapter<IFlexible> adapter, @Nullable BaseMenuAdvertise.ViewHolder viewHolder, int position, @Nullable List<Object> list) {
        // Only the id "total_top_advertise" gets a TopAdWrapper, and every other id gets a
        // MenuObriVex. With a null holder, nothing is bound.
        if (getId().equals("total_top_advertise")) {
            if (!(viewHolder == null)) {
                // A new wrapper is set on every bind, so a reused holder gets the current item's
                // placement.
                viewHolder.getDisplayAdLayout().setObriVex(new TopAdWrapper(advertisementId, null, 2, null));
            }
        } else if (!(viewHolder == null)) {
            viewHolder.getDisplayAdLayout().setObriVex(new MenuObriVex(advertisementId, null, 2, null));
        }
    }

    @Override
    @NotNull
    public BaseMenuAdvertise.ViewHolder createViewHolder(@Nullable View view, @Nullable FlexibleAdapter<IFlexible> adapter) {
        // Returns a new holder on each call; its constructor throws if view is null.
        return new BaseMenuAdvertise.ViewHolder(view, adapter);
    }
}
