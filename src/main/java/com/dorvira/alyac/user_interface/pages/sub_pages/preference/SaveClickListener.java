package com.dorvira.alyac.user_interface.pages.sub_pages.preference;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that SettingVirusReservPageFragment_ViewBinding attaches; it calls SettingVirusReservPageFragment.onSaveClicked.
 */
public final class SaveClickListener extends DebouncingOnClickListener {
  public final SettingVirusReservPageFragment target;

  public SaveClickListener(SettingVirusReservPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onSaveClicked();
  }
}
