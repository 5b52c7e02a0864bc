package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.reward;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that RewardTutorialDialog_ViewBinding attaches; it calls RewardTutorialDialog.startTutorial.
 */
public final class StartTutorialClickListener extends DebouncingOnClickListener {
  public final RewardTutorialDialog target;

  public StartTutorialClickListener(RewardTutorialDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.startTutorial();
  }
}
