package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.ai_phishing;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that ESTModifyDialog_ViewBinding attaches; it calls ESTModifyDialog.onClickContinue.
 */
public final class ContinueClickListener extends DebouncingOnClickListener {
  public final ESTModifyDialog target;

  public ContinueClickListener(ESTModifyDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickContinue();
  }
}
