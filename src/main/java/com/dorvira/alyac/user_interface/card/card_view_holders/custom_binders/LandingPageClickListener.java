package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that HomeRewardRaceCardViewBinder_ViewBinding attaches; it calls HomeRewardRaceCardViewBinder.startLandingPage.
 */
public final class LandingPageClickListener extends DebouncingOnClickListener {
  public final HomeRewardRaceCardViewBinder target;

  public LandingPageClickListener(HomeRewardRaceCardViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.startLandingPage();
  }
}
