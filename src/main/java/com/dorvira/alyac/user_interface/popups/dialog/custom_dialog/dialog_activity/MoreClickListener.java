package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that NotiSelvezaWarningDialog_ViewBinding attaches; it calls NotiSelvezaWarningDialog.onClickMore.
 */
public final class MoreClickListener extends DebouncingOnClickListener {
  public final NotiSelvezaWarningDialog target;

  public MoreClickListener(NotiSelvezaWarningDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickMore();
  }
}
