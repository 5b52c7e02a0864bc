package com.dorvira.alyac.user_interface.pages.sub_pages.preference;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that SettingVirusReservPageFragment_ViewBinding attaches; it calls SettingVirusReservPageFragment.onSwitchClicked.
 */
public final class SwitchClickListener extends DebouncingOnClickListener {
  public final SettingVirusReservPageFragment target;

  public SwitchClickListener(SettingVirusReservPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onSwitchClicked();
  }
}
