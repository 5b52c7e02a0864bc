package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.widget.CompoundButton;

/**
 * Checked-change listener that TestCurrentInfoFragment_ViewBinding attaches; it calls TestCurrentInfoFragment.onDeviceFont.
 */
public final class DeviceFontCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final TestCurrentInfoFragment target;

  public DeviceFontCheckListener(TestCurrentInfoFragment target) {
    this.target = target;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    target.onDeviceFont(isChecked);
  }
}
