package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that SelvezaWarningDialog_ViewBinding attaches; it calls SelvezaWarningDialog.onClickDetailView.
 */
public final class SmishingDetailClickListener extends DebouncingOnClickListener {
  public final SelvezaWarningDialog target;

  public SmishingDetailClickListener(SelvezaWarningDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickDetailView();
  }
}
