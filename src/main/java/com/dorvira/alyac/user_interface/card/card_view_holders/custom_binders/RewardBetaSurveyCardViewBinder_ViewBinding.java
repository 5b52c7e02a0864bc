/*
 * Makes the body of a reward beta survey card clickable by giving it a listener built with a
 * RewardBetaSurveyCardViewBinder. No target fields are bound. unbind() only drops the target and
 * the listener, and a second call throws.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class RewardBetaSurveyCardViewBinder_ViewBinding implements Unbinder {
  public RewardBetaSurveyCardViewBinder target;

  public View itemBodyView;

  public RewardBetaSurveyCardViewBinder_ViewBinding(final RewardBetaSurveyCardViewBinder target,
      View source) {
    this.target = target;

    // The survey body has no target field and is looked up only to attach the click listener.
    itemBodyView = Utils.findRequiredView(source, R.id.layout_reward_beta_survey_body, "method 'onClickBody'");
    itemBodyView.setOnClickListener(new BetaSurveyBodyClickListener(target));
  }

  @Override
  public void unbind() {
    // The field is checked and cleared directly; with no target fields to null, no local copy is
    // needed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops clicks from reaching the unbound binder.
    itemBodyView.setOnClickListener(null);
    itemBodyView = null;
  }
}
