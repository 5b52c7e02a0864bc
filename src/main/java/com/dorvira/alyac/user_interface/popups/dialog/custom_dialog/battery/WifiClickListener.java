package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.battery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that BatterySystemSettingViewBinder_ViewBinding attaches; it calls BatterySystemSettingViewBinder.onClickWifiSettingButton.
 */
public final class WifiClickListener extends DebouncingOnClickListener {
  public final BatterySystemSettingViewBinder target;

  public WifiClickListener(BatterySystemSettingViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickWifiSettingButton(p0);
  }
}
