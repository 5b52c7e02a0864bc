package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that PreferenceAppLockerEnableBinder_ViewBinding attaches; it calls PreferenceAppLockerEnableBinder.onBodyClicked.
 */
public final class SwitchClickListener extends DebouncingOnClickListener {
  public final PreferenceAppLockerEnableBinder target;

  public SwitchClickListener(PreferenceAppLockerEnableBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onBodyClicked();
  }
}
