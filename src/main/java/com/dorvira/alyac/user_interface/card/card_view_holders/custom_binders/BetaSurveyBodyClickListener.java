package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that RewardBetaSurveyCardViewBinder_ViewBinding attaches; it calls RewardBetaSurveyCardViewBinder.onClickBody.
 */
public final class BetaSurveyBodyClickListener extends DebouncingOnClickListener {
  public final RewardBetaSurveyCardViewBinder target;

  public BetaSurveyBodyClickListener(RewardBetaSurveyCardViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickBody(p0);
  }
}
