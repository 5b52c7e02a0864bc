package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.reward;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that RewardTutorialDialog_ViewBinding attaches; it calls RewardTutorialDialog.onClose.
 */
public final class CloseButtonClickListener extends DebouncingOnClickListener {
  public final RewardTutorialDialog target;

  public CloseButtonClickListener(RewardTutorialDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClose();
  }
}
