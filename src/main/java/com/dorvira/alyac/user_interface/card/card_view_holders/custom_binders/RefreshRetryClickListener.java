package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that RewardDashboardCardViewBinder_ViewBinding attaches; it calls RewardDashboardCardViewBinder.onClickRefreshRetry.
 */
public final class RefreshRetryClickListener extends DebouncingOnClickListener {
  public final RewardDashboardCardViewBinder target;

  public RefreshRetryClickListener(RewardDashboardCardViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickRefreshRetry();
  }
}
