package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that RewardPlusMissionCardViewBinder_ViewBinding attaches; it calls RewardPlusMissionCardViewBinder.onClickLoadRetry.
 */
public final class RewardPlusMissionRetryClickListener extends DebouncingOnClickListener {
  public final RewardPlusMissionCardViewBinder target;

  public RewardPlusMissionRetryClickListener(RewardPlusMissionCardViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickLoadRetry();
  }
}
