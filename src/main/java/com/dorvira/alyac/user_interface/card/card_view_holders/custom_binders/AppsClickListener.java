package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that AntiVirusScanRangeCardViewBinder_ViewBinding attaches; it calls AntiVirusScanRangeCardViewBinder.onClickApps.
 */
public final class AppsClickListener extends DebouncingOnClickListener {
  public final AntiVirusScanRangeCardViewBinder target;

  public AppsClickListener(AntiVirusScanRangeCardViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickApps(p0);
  }
}
