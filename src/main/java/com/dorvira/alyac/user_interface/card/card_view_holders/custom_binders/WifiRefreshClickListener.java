package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that WifiRecommendCardViewBinder_ViewBinding attaches; it calls WifiRecommendCardViewBinder.onWifiRefreshClick.
 */
public final class WifiRefreshClickListener extends DebouncingOnClickListener {
  public final WifiRecommendCardViewBinder target;

  public WifiRefreshClickListener(WifiRecommendCardViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onWifiRefreshClick();
  }
}
