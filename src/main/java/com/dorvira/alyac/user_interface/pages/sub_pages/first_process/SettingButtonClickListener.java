package com.dorvira.alyac.user_interface.pages.sub_pages.first_process;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that PermissionSettingPageFragment_ViewBinding attaches; it calls PermissionSettingPageFragment.onSettingButtonClicked.
 */
public final class SettingButtonClickListener extends DebouncingOnClickListener {
  public final PermissionSettingPageFragment target;

  public SettingButtonClickListener(PermissionSettingPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onSettingButtonClicked();
  }
}
