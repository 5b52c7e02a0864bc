package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that AppInstalledCountInfoViewBinder_ViewBinding attaches; it calls AppInstalledCountInfoViewBinder.onClickTodayInstalledAppFrame.
 */
public final class TodayInstalledFrameListener extends DebouncingOnClickListener {
  public final AppInstalledCountInfoViewBinder target;

  public TodayInstalledFrameListener(AppInstalledCountInfoViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickTodayInstalledAppFrame();
  }
}
