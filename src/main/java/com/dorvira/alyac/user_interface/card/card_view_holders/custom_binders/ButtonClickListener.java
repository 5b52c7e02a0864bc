package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that BatteryBrightnessOptimizeCardViewBinder_ViewBinding attaches; it calls BatteryBrightnessOptimizeCardViewBinder.onClickButton.
 */
public final class ButtonClickListener extends DebouncingOnClickListener {
  public final BatteryBrightnessOptimizeCardViewBinder target;

  public ButtonClickListener(BatteryBrightnessOptimizeCardViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickButton();
  }
}
