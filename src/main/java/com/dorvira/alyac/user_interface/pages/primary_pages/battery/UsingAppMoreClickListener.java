package com.dorvira.alyac.user_interface.pages.primary_pages.battery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that BatteryPageBottomLayoutBinder_ViewBinding attaches; it calls BatteryPageBottomLayoutBinder.onClickUsingAppMore.
 */
public final class UsingAppMoreClickListener extends DebouncingOnClickListener {
  public final BatteryPageBottomLayoutBinder target;

  public UsingAppMoreClickListener(BatteryPageBottomLayoutBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickUsingAppMore();
  }
}
