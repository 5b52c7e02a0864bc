package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that CustomDialog_ViewBinding attaches; it calls CustomDialog.onClickButton.
 */
public final class AppInfoAsyncTask extends DebouncingOnClickListener {
  public final CustomDialog target;

  public AppInfoAsyncTask(CustomDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickButton(p0);
  }
}
