package com.dorvira.alyac.user_interface.popups.notification.floating.items;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that FirstScanFloatingItem_ViewBinding attaches; it calls FirstScanFloatingItem.onClick.
 */
public final class FirstScanClickListener extends DebouncingOnClickListener {
  public final FirstScanFloatingItem target;

  public FirstScanClickListener(FirstScanFloatingItem target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClick();
  }
}
