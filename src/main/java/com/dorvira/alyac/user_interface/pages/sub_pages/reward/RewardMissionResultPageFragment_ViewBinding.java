/*
 * Wires RewardMissionResultPageFragment's title, message, suggestion, error and mission views from
 * the source layout, and attaches a click listener to the result button. The result button is held
 * only by this binding, not by a fragment field, so unbind clears its listener through
 * resultButtonView. Each required lookup throws if its id is missing or the view has the wrong
 * type. unbind throws on a second call.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.reward;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.sub_pages.reward.view.RewardSuggestionView;

public final class RewardMissionResultPageFragment_ViewBinding implements Unbinder {
  public RewardMissionResultPageFragment target;

  public View resultButtonView;

  public RewardMissionResultPageFragment_ViewBinding(final RewardMissionResultPageFragment target, View source) {
    this.target = target;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'titleTextView'",
          TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.text_view_message, "field 'messageTextView'",
          TextView.class);
    target.rewardSuggestionView = Utils.findRequiredViewAsType(source, R.id.reward_suggestion_view,
          "field 'rewardSuggestionView'", RewardSuggestionView.class);
    target.suggestMessageTextView = Utils.findRequiredViewAsType(source, R.id.text_view_suggest_message,
          "field 'suggestMessageTextView'", TextView.class);
    target.errorLayout = Utils.findRequiredView(source, R.id.layout_tutorial_error, "field 'errorLayout'");
    target.missionLayout = Utils.findRequiredView(source, R.id.layout_mission_result, "field 'missionLayout'");
    // The result button has no fragment field, so its description names only the handler method.
    this.resultButtonView = Utils.findRequiredView(source, R.id.button_result, "method 'onClickResultButton'");
    this.resultButtonView.setOnClickListener(new ResultButtonClickListener(target));
  }

  @Override
  public void unbind() {
    final RewardMissionResultPageFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields is what lets the null check above detect a repeated
    // unbind.
    this.target = null;
    target.titleTextView = null;
    target.messageTextView = null;
    target.rewardSuggestionView = null;
    target.suggestMessageTextView = null;
    target.errorLayout = null;
    target.missionLayout = null;
    this.resultButtonView.setOnClickListener(null);
    this.resultButtonView = null;
  }
}
