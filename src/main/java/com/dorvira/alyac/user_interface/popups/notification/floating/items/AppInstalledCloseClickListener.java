package com.dorvira.alyac.user_interface.popups.notification.floating.items;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that AppInstalledFloatingItem_ViewBinding attaches; it calls AppInstalledFloatingItem.onCloseClick.
 */
public final class AppInstalledCloseClickListener extends DebouncingOnClickListener {
  public final AppInstalledFloatingItem target;

  public AppInstalledCloseClickListener(AppInstalledFloatingItem target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onCloseClick();
  }
}
