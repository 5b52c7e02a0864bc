package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that RewardRaceCardViewBinder_ViewBinding attaches; it calls RewardRaceCardViewBinder.startLandingPage.
 */
public final class RewardRaceLandingClickListener extends DebouncingOnClickListener {
  public final RewardRaceCardViewBinder target;

  public RewardRaceLandingClickListener(RewardRaceCardViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.startLandingPage();
  }
}
