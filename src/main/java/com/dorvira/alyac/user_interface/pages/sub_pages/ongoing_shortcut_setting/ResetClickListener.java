package com.dorvira.alyac.user_interface.pages.sub_pages.ongoing_shortcut_setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that OngoingShortcutSettingManager_ViewBinding attaches; it calls OngoingShortcutSettingManager.onResetButtonClicked.
 */
public final class ResetClickListener extends DebouncingOnClickListener {
  public final OngoingShortcutSettingManager target;

  public ResetClickListener(OngoingShortcutSettingManager target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onResetButtonClicked();
  }
}
