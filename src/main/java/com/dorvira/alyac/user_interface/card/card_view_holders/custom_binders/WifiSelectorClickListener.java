package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that WifiConnectionNotifyCardViewBinder2_ViewBinding attaches; it calls WifiConnectionNotifyCardViewBinder2.onClick.
 */
public final class WifiSelectorClickListener extends DebouncingOnClickListener {
  public final WifiConnectionNotifyCardViewBinder2 target;

  public WifiSelectorClickListener(WifiConnectionNotifyCardViewBinder2 target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClick();
  }
}
