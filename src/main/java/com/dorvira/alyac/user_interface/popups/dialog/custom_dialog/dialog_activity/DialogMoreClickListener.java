package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that WifiWarningDialog_ViewBinding attaches; it calls WifiWarningDialog.onClickMore.
 */
public final class DialogMoreClickListener extends DebouncingOnClickListener {
  public final WifiWarningDialog target;

  public DialogMoreClickListener(WifiWarningDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickMore();
  }
}
