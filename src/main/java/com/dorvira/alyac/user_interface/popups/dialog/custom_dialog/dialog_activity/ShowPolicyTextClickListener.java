package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that SelvezaSendReportDialog_ViewBinding attaches; it calls SelvezaSendReportDialog.onShowPolicy.
 */
public final class ShowPolicyTextClickListener extends DebouncingOnClickListener {
  public final SelvezaSendReportDialog target;

  public ShowPolicyTextClickListener(SelvezaSendReportDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onShowPolicy();
  }
}
