package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that NotiSelvezaSendReportDialog_ViewBinding attaches; it calls NotiSelvezaSendReportDialog.onShowPolicy.
 */
public final class ShowPolicyClickListener extends DebouncingOnClickListener {
  public final NotiSelvezaSendReportDialog target;

  public ShowPolicyClickListener(NotiSelvezaSendReportDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onShowPolicy();
  }
}
