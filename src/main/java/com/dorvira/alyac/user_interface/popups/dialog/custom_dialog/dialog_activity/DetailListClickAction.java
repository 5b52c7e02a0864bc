package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that AppLeftDirDialog_ViewBinding attaches; it calls AppLeftDirDialog.onShowDetailList.
 */
public final class DetailListClickAction extends DebouncingOnClickListener {
  public final AppLeftDirDialog target;

  public DetailListClickAction(AppLeftDirDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onShowDetailList();
  }
}
