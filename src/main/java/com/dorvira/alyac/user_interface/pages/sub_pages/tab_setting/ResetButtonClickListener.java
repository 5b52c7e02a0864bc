package com.dorvira.alyac.user_interface.pages.sub_pages.tab_setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that TabSettingManager_ViewBinding attaches; it calls TabSettingManager.onResetButtonClicked.
 */
public final class ResetButtonClickListener extends DebouncingOnClickListener {
  public final TabSettingManager target;

  public ResetButtonClickListener(TabSettingManager target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onResetButtonClicked();
  }
}
