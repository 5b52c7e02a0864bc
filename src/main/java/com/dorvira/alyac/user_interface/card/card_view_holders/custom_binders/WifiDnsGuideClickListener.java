package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that WifiConnectionInfoCardViewBinder_ViewBinding attaches; it calls WifiConnectionInfoCardViewBinder.onWifiDnsGuide.
 */
public final class WifiDnsGuideClickListener extends DebouncingOnClickListener {
  public final WifiConnectionInfoCardViewBinder target;

  public WifiDnsGuideClickListener(WifiConnectionInfoCardViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onWifiDnsGuide();
  }
}
