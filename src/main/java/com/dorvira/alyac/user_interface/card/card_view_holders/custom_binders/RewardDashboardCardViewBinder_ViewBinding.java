/*
 * Binds the reward dashboard card's views and click handlers to a RewardDashboardCardViewBinder.
 * The constructor fills thirteen target fields: counters, an arc chart, two Lottie animations,
 * error and loading layouts, the main button and stamp views. It installs eight click listeners
 * and one long-click listener, each built with the target. Views that carry a listener are also
 * kept in this class's own fields, so unbind() can reach them after the target fields are nulled.
 * unbind() must follow construction exactly once, and it clears the target fields first, then each
 * listener in turn.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvira.alyac.R;
import com.hookedonplay.decoviewlib.DecoView;

public final class RewardDashboardCardViewBinder_ViewBinding implements Unbinder {
  public RewardDashboardCardViewBinder target;

  /**
   * Each View field below holds a view that received a listener, so unbind() can remove it; a view
   * bound only to the target is not kept here.
   */
  public View alyacCountView;

  public View stampCountView;

  public View errorLayoutView;

  public View loadingLayoutView;

  public View alyacButtonView;

  public View errorRetryView;

  public View exchangeStampBodyView;

  public View toolTipView;

  public RewardDashboardCardViewBinder_ViewBinding(final RewardDashboardCardViewBinder target,
      View source) {
    this.target = target;

    target.textViewTodayAlyacCount = Utils.findRequiredViewAsType(source, R.id.text_view_today_alyac_count, "field 'textViewTodayAlyacCount'", TextView.class);
    target.textViewPoint = Utils.findRequiredViewAsType(source, R.id.text_view_point, "field 'textViewPoint'", TextView.class);
    // A single lookup both sets textViewAlyac and receives the click listener; castView throws if
    // the view is not a TextView.
    alyacCountView = Utils.findRequiredView(source, R.id.text_view_alyac_count, "field 'textViewAlyac' and method 'onClickMyAlyac'");
    target.textViewAlyac = Utils.castView(alyacCountView, R.id.text_view_alyac_count, "field 'textViewAlyac'", TextView.class);
    alyacCountView.setOnClickListener(new MyAlyacClickListener(target));
    stampCountView = Utils.findRequiredView(source, R.id.text_view_stamp_count, "field 'textViewStamp' and method 'onClickMyStamp'");
    target.textViewStamp = Utils.castView(stampCountView, R.id.text_view_stamp_count, "field 'textViewStamp'", TextView.class);
    stampCountView.setOnClickListener(new MyStampClickListener(target));
    target.decoView = Utils.findRequiredViewAsType(source, R.id.arc_char_view, "field 'decoView'", DecoView.class);
    target.defaultAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation_view_default, "field 'defaultAnimationView'", LottieAnimationView.class);
    target.tabAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation_view_tab, "field 'tabAnimationView'", LottieAnimationView.class);
    // The error and loading layouts are stored as ViewGroup and made clickable, so touches on
    // either overlay are handled by the target rather than by views beneath.
    errorLayoutView = Utils.findRequiredView(source, R.id.layout_error_view, "field 'errorView' and method 'onClickErrorView'");
    target.errorView = Utils.castView(errorLayoutView, R.id.layout_error_view, "field 'errorView'", ViewGroup.class);
    errorLayoutView.setOnClickListener(new ErrorViewClickListener(target));
    loadingLayoutView = Utils.findRequiredView(source, R.id.layout_loading_view, "field 'loadingView' and method 'onClickLoadingView'");
    target.loadingView = Utils.castView(loadingLayoutView, R.id.layout_loading_view, "field 'loadingView'", ViewGroup.class);
    loadingLayoutView.setOnClickListener(new LoadingViewClickListener(target));
    // This view takes both a click and a long-click listener; unbind() must clear both.
    alyacButtonView = Utils.findRequiredView(source, R.id.layout_alyac_button, "field 'alyacButton', method 'onClickAlyacButton', and method 'onLongClickAlyacButton'");
    // Assigned without a cast, so any view type at layout_alyac_button is accepted.
    target.alyacButton = alyacButtonView;
    alyacButtonView.setOnClickListener(new AlyacButtonClickListener(target));
    alyacButtonView.setOnLongClickListener(new AlyacButtonLongClickListener(target));
    target.textViewStampCount = Utils.findRequiredViewAsType(source, R.id.text_view_reward_stamp_count, "field 'textViewStampCount'", TextView.class);
    // Stored as a plain View, so layout_reward_stamp_count may be of any view class.
    target.stampView = Utils.findRequiredView(source, R.id.layout_reward_stamp_count, "field 'stampView'");
    target.textViewExchangeStamp = Utils.findRequiredViewAsType(source, R.id.text_view_reward_exchange_stamp, "field 'textViewExchangeStamp'", TextView.class);
    // The retry text, exchange body and tool tip are looked up only to carry listeners; the target
    // has no fields for them.
    errorRetryView = Utils.findRequiredView(source, R.id.text_view_error_retry, "method 'onClickRefreshRetry'");
    errorRetryView.setOnClickListener(new RefreshRetryClickListener(target));
    exchangeStampBodyView = Utils.findRequiredView(source, R.id.layout_reward_exchange_stamp_body, "method 'onClickBody'");
    exchangeStampBodyView.setOnClickListener(new ExchangeStampBodyClickListener(target));
    toolTipView = Utils.findRequiredView(source, R.id.image_view_tool_tip, "method 'onClickToolTip'");
    toolTipView.setOnClickListener(new ToolTipClickListener(target));
  }

  @Override
  public void unbind() {
    RewardDashboardCardViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTodayAlyacCount = null;
    target.textViewPoint = null;
    target.textViewAlyac = null;
    target.textViewStamp = null;
    target.decoView = null;
    target.defaultAnimationView = null;
    target.tabAnimationView = null;
    target.errorView = null;
    target.loadingView = null;
    target.alyacButton = null;
    target.textViewStampCount = null;
    target.stampView = null;
    target.textViewExchangeStamp = null;

    // Listener removal runs after target is nulled; these local references are the only remaining
    // path to the views.
    alyacCountView.setOnClickListener(null);
    alyacCountView = null;
    stampCountView.setOnClickListener(null);
    stampCountView = null;
    errorLayoutView.setOnClickListener(null);
    errorLayoutView = null;
    loadingLayoutView.setOnClickListener(null);
    loadingLayoutView = null;
    alyacButtonView.setOnClickListener(null);
    // The long-click listener is set only on this view, so it is the only one that needs a second
    // reset.
    alyacButtonView.setOnLongClickListener(null);
    alyacButtonView = null;
    errorRetryView.setOnClickListener(null);
    errorRetryView = null;
    exchangeStampBodyView.setOnClickListener(null);
    exchangeStampBodyView = null;
    toolTipView.setOnClickListener(null);
    toolTipView = null;
  }
}
