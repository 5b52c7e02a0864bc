package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.widget.CompoundButton;

/**
 * Checked-change listener that TestAppLockerFragment_ViewBinding attaches; it calls TestAppLockerFragment.onLockerEnable.
 */
public final class LockerEnableCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final TestAppLockerFragment target;

  public LockerEnableCheckedChangeListener(TestAppLockerFragment target) {
    this.target = target;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    target.onLockerEnable(isChecked);
  }
}
