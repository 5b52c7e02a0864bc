package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.ai_phishing;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that ESTModifyDialog_ViewBinding attaches; it calls ESTModifyDialog.onClickCancel.
 */
public final class CancelClickListener extends DebouncingOnClickListener {
  public final ESTModifyDialog target;

  public CancelClickListener(ESTModifyDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickCancel();
  }
}
