package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.battery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that BatterySystemSettingViewBinder_ViewBinding attaches; it calls BatterySystemSettingViewBinder.onClickAutoSyncButton.
 */
public final class AutoSyncClickListener extends DebouncingOnClickListener {
  public final BatterySystemSettingViewBinder target;

  public AutoSyncClickListener(BatterySystemSettingViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickAutoSyncButton(p0);
  }
}
