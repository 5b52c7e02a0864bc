package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that BatteryBrightnessOptimizeCardViewBinder_ViewBinding attaches; it calls BatteryBrightnessOptimizeCardViewBinder.onClickClose.
 */
public final class CloseClickListener extends DebouncingOnClickListener {
  public final BatteryBrightnessOptimizeCardViewBinder target;

  public CloseClickListener(BatteryBrightnessOptimizeCardViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickClose();
  }
}
