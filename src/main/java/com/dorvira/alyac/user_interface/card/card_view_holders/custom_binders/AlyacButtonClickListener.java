package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that RewardDashboardCardViewBinder_ViewBinding attaches; it calls RewardDashboardCardViewBinder.onClickAlyacButton.
 */
public final class AlyacButtonClickListener extends DebouncingOnClickListener {
  public final RewardDashboardCardViewBinder target;

  public AlyacButtonClickListener(RewardDashboardCardViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickAlyacButton();
  }
}
