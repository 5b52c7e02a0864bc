package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that CustomDialog_ViewBinding attaches; it calls CustomDialog.onClickButton.
 */
public final class CloseButtonListener extends DebouncingOnClickListener {
  public final CustomDialog target;

  public CloseButtonListener(CustomDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickButton(p0);
  }
}
