package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that RewardDashboardCardViewBinder_ViewBinding attaches; it calls RewardDashboardCardViewBinder.onClickToolTip.
 */
public final class ToolTipClickListener extends DebouncingOnClickListener {
  public final RewardDashboardCardViewBinder target;

  public ToolTipClickListener(RewardDashboardCardViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickToolTip();
  }
}
