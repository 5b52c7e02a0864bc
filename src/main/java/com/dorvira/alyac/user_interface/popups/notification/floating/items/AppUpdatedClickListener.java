package com.dorvira.alyac.user_interface.popups.notification.floating.items;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that AppUpdatedFloatingItem_ViewBinding attaches; it calls AppUpdatedFloatingItem.onClick.
 */
public final class AppUpdatedClickListener extends DebouncingOnClickListener {
  public final AppUpdatedFloatingItem target;

  public AppUpdatedClickListener(AppUpdatedFloatingItem target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClick();
  }
}
