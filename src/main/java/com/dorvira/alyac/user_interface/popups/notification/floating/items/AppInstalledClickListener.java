package com.dorvira.alyac.user_interface.popups.notification.floating.items;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that AppInstalledFloatingItem_ViewBinding attaches; it calls AppInstalledFloatingItem.onClick.
 */
public final class AppInstalledClickListener extends DebouncingOnClickListener {
  public final AppInstalledFloatingItem target;

  public AppInstalledClickListener(AppInstalledFloatingItem target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClick();
  }
}
