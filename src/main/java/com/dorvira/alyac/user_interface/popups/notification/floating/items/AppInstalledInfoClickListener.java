package com.dorvira.alyac.user_interface.popups.notification.floating.items;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that AppInstalledFloatingItem_ViewBinding attaches; it calls AppInstalledFloatingItem.onInfoClick.
 */
public final class AppInstalledInfoClickListener extends DebouncingOnClickListener {
  public final AppInstalledFloatingItem target;

  public AppInstalledInfoClickListener(AppInstalledFloatingItem target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onInfoClick();
  }
}
