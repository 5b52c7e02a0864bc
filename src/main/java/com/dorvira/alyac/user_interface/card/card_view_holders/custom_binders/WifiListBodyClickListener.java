package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that WifiListCardViewBinder_ViewBinding attaches; it calls WifiListCardViewBinder.onBodyClicked.
 */
public final class WifiListBodyClickListener extends DebouncingOnClickListener {
  public final WifiListCardViewBinder target;

  public WifiListBodyClickListener(WifiListCardViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onBodyClicked();
  }
}
