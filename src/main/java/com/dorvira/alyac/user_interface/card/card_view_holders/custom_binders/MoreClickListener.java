package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that BatteryModeCardViewBinder_ViewBinding attaches; it calls BatteryModeCardViewBinder.onClickMoreButton.
 */
public final class MoreClickListener extends DebouncingOnClickListener {
  public final BatteryModeCardViewBinder target;

  public MoreClickListener(BatteryModeCardViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickMoreButton();
  }
}
