package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that TestBatteryStatusFragment_ViewBinding attaches; it calls TestBatteryStatusFragment.onCheckedDebugSwitch.
 */
public final class DebugSwitchClickListener extends DebouncingOnClickListener {
  public final TestBatteryStatusFragment target;

  public DebugSwitchClickListener(TestBatteryStatusFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onCheckedDebugSwitch();
  }
}
