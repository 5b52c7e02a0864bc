/*
 * Connects a RewardMenuCardViewBinder to its inflated layout. The constructor looks up the body
 * view and the three reward menu views in source, stores the body view on the target, and routes
 * each view's clicks to the matching handler on the target. unbind reverses this, clearing the
 * body view and every listener, and it can succeed only once per binding.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class RewardMenuCardViewBinder_ViewBinding implements Unbinder {
    public RewardMenuCardViewBinder target;
    /**
     * The click views are kept so that unbind can detach their listeners.
     */
    public View stampShopView;

    public View couponBoxView;

    public View offerWallView;

    public RewardMenuCardViewBinder_ViewBinding(final RewardMenuCardViewBinder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or the view is not a
        // ViewGroup, so any layout change must keep this id.
        target.bodyView = Utils.findRequiredViewAsType(source, R.id.layout_reward_plus_mission_body, "field 'bodyView'", ViewGroup.class);
        View view = Utils.findRequiredView(source, R.id.text_view_stamp_shop, "method 'onClickStampShop'");
        this.stampShopView = view;
        // The debouncing listener ignores rapid repeat taps, so a burst of taps sends a single
        // analytics event and opens a single screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStampShop();
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_coupon_box, "method 'onClickCouponBox'");
        this.couponBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCouponBox();
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_offer_wall, "method 'onClickOfferWall'");
        this.offerWallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfferWall();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared first, so a second unbind finds it null and throws.
        RewardMenuCardViewBinder boundTarget = this.target;
        if (boundTarget != null) {
            this.target = null;
            boundTarget.bodyView = null;
            this.stampShopView.setOnClickListener(null);
            this.stampShopView = null;
            this.couponBoxView.setOnClickListener(null);
            this.couponBoxView = null;
            this.offerWallView.setOnClickListener(null);
            this.offerWallView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
