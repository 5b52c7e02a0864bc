package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that PreferenceOngoingBinder_ViewBinding attaches; it calls PreferenceOngoingBinder.onSwitchClick.
 */
public final class FlashVibrationClickListener extends DebouncingOnClickListener {
  public final PreferenceOngoingBinder target;

  public FlashVibrationClickListener(PreferenceOngoingBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onSwitchClick();
  }
}
