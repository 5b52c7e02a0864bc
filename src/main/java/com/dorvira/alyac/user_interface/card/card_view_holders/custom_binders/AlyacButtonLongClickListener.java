package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

/**
 * Long-click listener that RewardDashboardCardViewBinder_ViewBinding attaches; it calls RewardDashboardCardViewBinder.onLongClickAlyacButton.
 */
public final class AlyacButtonLongClickListener implements View.OnLongClickListener {
  public final RewardDashboardCardViewBinder target;

  public AlyacButtonLongClickListener(RewardDashboardCardViewBinder target) {
    this.target = target;
  }

  @Override
  public boolean onLongClick(View p0) {
    target.onLongClickAlyacButton(p0);
    return true;
  }
}
