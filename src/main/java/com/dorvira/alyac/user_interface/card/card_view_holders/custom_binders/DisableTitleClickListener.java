package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that WifiConnectionInfoCardViewBinder_ViewBinding attaches; it calls WifiConnectionInfoCardViewBinder.onClickDisableButton.
 */
public final class DisableTitleClickListener extends DebouncingOnClickListener {
  public final WifiConnectionInfoCardViewBinder target;

  public DisableTitleClickListener(WifiConnectionInfoCardViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickDisableButton();
  }
}
