package com.dorvira.alyac.user_interface.pages.sub_pages.battery_mode.binder;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that AbstractBatteryModeSettingBinder_ViewBinding attaches; it calls
 * AbstractBatteryModeSettingBinder.onTouchRingerSpinner.
 */
public final class RingerTouchListener implements View.OnTouchListener {
  public final AbstractBatteryModeSettingBinder target;

  public RingerTouchListener(AbstractBatteryModeSettingBinder target) {
    this.target = target;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return target.onTouchRingerSpinner(v, event);
  }
}
