package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that VirusSendReportDialog_ViewBinding attaches; it calls VirusSendReportDialog.onLockView.
 */
public final class LoadContainerClickListener extends DebouncingOnClickListener {
  public final VirusSendReportDialog target;

  public LoadContainerClickListener(VirusSendReportDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onLockView();
  }
}
