package com.dorvira.alyac.user_interface.pages.primary_pages.battery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that BatteryPageBottomLayoutBinder_ViewBinding attaches; it calls BatteryPageBottomLayoutBinder.onClickErrorButton.
 */
public final class ErrorButtonClickListener extends DebouncingOnClickListener {
  public final BatteryPageBottomLayoutBinder target;

  public ErrorButtonClickListener(BatteryPageBottomLayoutBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickErrorButton();
  }
}
