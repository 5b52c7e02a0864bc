/*
 * Looks up the mission card's views in a given root view, stores them in the binder's fields, and
 * attaches click listeners to the loading layout and the retry text. The constructor must run
 * first. unbind then nulls every field it set and detaches both listeners. It works once per
 * instance, because it clears target and throws on a second call.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.custom_view.CommonIndicator;

public final class RewardPlusMissionCardViewBinder_ViewBinding implements Unbinder {
  public RewardPlusMissionCardViewBinder target;

  /**
   * Kept so unbind can detach the loading layout's listener, since target.layoutLoading is nulled
   * before that step.
   */
  public View viewLayoutLoading;

  public View viewLoadRetry;

  public RewardPlusMissionCardViewBinder_ViewBinding(final RewardPlusMissionCardViewBinder target,
      View source) {
    this.target = target;

    View view;
    target.layoutBody = Utils.findRequiredView(source, R.id.layout_reward_plus_mission_body, "field 'layoutBody'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_mission, "field 'recyclerView'", RecyclerView.class);
    target.commonIndicator = Utils.findRequiredViewAsType(source, R.id.view_indicator, "field 'commonIndicator'", CommonIndicator.class);
    // The same view becomes target.layoutLoading, is kept here and receives the listener. If the
    // id is missing, findRequiredView throws an IllegalStateException whose message uses this
    // description string.
    view = Utils.findRequiredView(source, R.id.layout_reward_plus_mission_loading, "field 'layoutLoading' and method 'onClickLoading'");
    target.layoutLoading = view;
    viewLayoutLoading = view;
    view.setOnClickListener(new RewardPlusMissionLoadingClickListener(target));
    target.layoutRetry = Utils.findRequiredView(source, R.id.layout_reward_plus_mission_retry, "field 'layoutRetry'");
    // The retry text view gets a listener but no target field, so viewLoadRetry is the only
    // reference unbind has for removing that listener.
    view = Utils.findRequiredView(source, R.id.text_view_mission_load_retry, "method 'onClickLoadRetry'");
    viewLoadRetry = view;
    view.setOnClickListener(new RewardPlusMissionRetryClickListener(target));
  }

  @Override
  public void unbind() {
    RewardPlusMissionCardViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBody = null;
    target.recyclerView = null;
    target.commonIndicator = null;
    target.layoutLoading = null;
    target.layoutRetry = null;

    viewLayoutLoading.setOnClickListener(null);
    viewLayoutLoading = null;
    viewLoadRetry.setOnClickListener(null);
    viewLoadRetry = null;
  }
}
