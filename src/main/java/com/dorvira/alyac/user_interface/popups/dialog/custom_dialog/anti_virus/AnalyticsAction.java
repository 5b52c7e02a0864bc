package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.anti_virus;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that AntiVirusScanOptionDialog_ViewBinding attaches; it calls AntiVirusScanOptionDialog.onClickScanFile.
 */
public final class AnalyticsAction extends DebouncingOnClickListener {
  public final AntiVirusScanOptionDialog target;

  public AnalyticsAction(AntiVirusScanOptionDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickScanFile();
  }
}
