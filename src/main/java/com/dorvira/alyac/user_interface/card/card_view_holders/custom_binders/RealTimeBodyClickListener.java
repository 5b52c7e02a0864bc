package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that PreferenceRealTimeScanBinder_ViewBinding attaches; it calls PreferenceRealTimeScanBinder.onBodyClicked.
 */
public final class RealTimeBodyClickListener extends DebouncingOnClickListener {
  public final PreferenceRealTimeScanBinder target;

  public RealTimeBodyClickListener(PreferenceRealTimeScanBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onBodyClicked();
  }
}
