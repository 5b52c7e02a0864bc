package com.dorvira.alyac.user_interface.pages.sub_pages.battery_mode.binder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that AbstractBatteryModeSettingBinder_ViewBinding attaches; it calls AbstractBatteryModeSettingBinder.onClickModeOnOff.
 */
public final class ModeOnOffClickListener extends DebouncingOnClickListener {
  public final AbstractBatteryModeSettingBinder target;

  public ModeOnOffClickListener(AbstractBatteryModeSettingBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickModeOnOff();
  }
}
