package com.dorvira.alyac.user_interface.pages.sub_pages.reward;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that RewardMissionResultPageFragment_ViewBinding attaches; it calls RewardMissionResultPageFragment.onClickResultButton.
 */
public final class ResultButtonClickListener extends DebouncingOnClickListener {
  public final RewardMissionResultPageFragment target;

  public ResultButtonClickListener(RewardMissionResultPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickResultButton();
  }
}
