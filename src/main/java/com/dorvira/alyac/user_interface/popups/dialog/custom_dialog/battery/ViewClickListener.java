package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.battery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that BatteryModeGuideDialog_ViewBinding attaches; it calls BatteryModeGuideDialog.onClickClose.
 */
public final class ViewClickListener extends DebouncingOnClickListener {
  public final BatteryModeGuideDialog target;

  public ViewClickListener(BatteryModeGuideDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickClose();
  }
}
