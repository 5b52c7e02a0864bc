package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that AppInstalledCountInfoViewBinder_ViewBinding attaches; it calls AppInstalledCountInfoViewBinder.onClickTotalInstalledAppFrame.
 */
public final class TotalInstalledFrameListener extends DebouncingOnClickListener {
  public final AppInstalledCountInfoViewBinder target;

  public TotalInstalledFrameListener(AppInstalledCountInfoViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickTotalInstalledAppFrame();
  }
}
