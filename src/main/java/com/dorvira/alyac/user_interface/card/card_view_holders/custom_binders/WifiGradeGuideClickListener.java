package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that WifiConnectionInfoCardViewBinder_ViewBinding attaches; it calls WifiConnectionInfoCardViewBinder.onWifiGradeGuide.
 */
public final class WifiGradeGuideClickListener extends DebouncingOnClickListener {
  public final WifiConnectionInfoCardViewBinder target;

  public WifiGradeGuideClickListener(WifiConnectionInfoCardViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onWifiGradeGuide();
  }
}
