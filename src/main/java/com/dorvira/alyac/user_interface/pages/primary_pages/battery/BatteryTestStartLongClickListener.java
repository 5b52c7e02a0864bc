package com.dorvira.alyac.user_interface.pages.primary_pages.battery;

import android.view.View;

/**
 * Long-click listener that BatteryPageViewBinder_ViewBinding attaches; it calls BatteryPageViewBinder.onTestStartButtonLongClicked.
 */
public final class BatteryTestStartLongClickListener implements View.OnLongClickListener {
  public final BatteryPageViewBinder target;

  public BatteryTestStartLongClickListener(BatteryPageViewBinder target) {
    this.target = target;
  }

  @Override
  public boolean onLongClick(View p0) {
    return target.onTestStartButtonLongClicked(p0);
  }
}
