package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.anti_virus;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that AntiVirusScanOptionDialog_ViewBinding attaches; it calls AntiVirusScanOptionDialog.onClickTextViewDontAgain.
 */
public final class AppInfoAsyncTask extends DebouncingOnClickListener {
  public final AntiVirusScanOptionDialog target;

  public AppInfoAsyncTask(AntiVirusScanOptionDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickTextViewDontAgain();
  }
}
