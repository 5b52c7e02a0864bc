package com.dorvira.alyac.user_interface.pages.sub_pages.battery_mode.binder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that BatterySleepModeSettingBinder_ViewBinding attaches; it calls BatterySleepModeSettingBinder.onClickRestoreTime.
 */
public final class RestoreTimeClickListener extends DebouncingOnClickListener {
  public final BatterySleepModeSettingBinder target;

  public RestoreTimeClickListener(BatterySleepModeSettingBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickRestoreTime();
  }
}
