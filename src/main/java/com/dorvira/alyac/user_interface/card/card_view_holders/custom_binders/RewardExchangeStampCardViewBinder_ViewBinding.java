/*
 * Connects a RewardExchangeStampCardViewBinder to its card layout. The constructor fills the
 * binder's three view fields and routes clicks on the card body to onClickBody. unbind reverses
 * this by nulling those fields and detaching the listener, and calling it a second time throws.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class RewardExchangeStampCardViewBinder_ViewBinding implements Unbinder {
    public RewardExchangeStampCardViewBinder target;
    public View exchangeBodyView;

    public RewardExchangeStampCardViewBinder_ViewBinding(RewardExchangeStampCardViewBinder rewardExchangeStampCardViewBinder, View view) {
        this.target = rewardExchangeStampCardViewBinder;
        rewardExchangeStampCardViewBinder.textViewStampCount = Utils.findRequiredViewAsType(view, R.id.text_view_reward_stamp_count, "field 'textViewStampCount'", TextView.class);
        rewardExchangeStampCardViewBinder.textViewButtonLabel = Utils.findRequiredViewAsType(view, R.id.text_view_label, "field 'textViewButtonLabel'", TextView.class);
        rewardExchangeStampCardViewBinder.stampView = Utils.findRequiredView(view, R.id.layout_reward_stamp_count, "field 'stampView'");
        // The body view is kept in a field so that unbind can remove its listener later.
        View findRequiredView = Utils.findRequiredView(view, R.id.layout_reward_exchange_stamp_body, "method 'onClickBody'");
        this.exchangeBodyView = findRequiredView;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another,
        // so a quick double tap on the body runs onClickBody once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                rewardExchangeStampCardViewBinder.onClickBody();
            }
        });
    }

    @Override
    public void unbind() {
        RewardExchangeStampCardViewBinder rewardExchangeStampCardViewBinder = this.target;
        if (rewardExchangeStampCardViewBinder != null) {
            this.target = null;
            rewardExchangeStampCardViewBinder.textViewStampCount = null;
            rewardExchangeStampCardViewBinder.textViewButtonLabel = null;
            rewardExchangeStampCardViewBinder.stampView = null;
            // The listener is removed before the field is cleared, because afterwards nothing here
            // would still reference the view to detach it.
            this.exchangeBodyView.setOnClickListener(null);
            this.exchangeBodyView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
