package com.dorvira.alyac.user_interface.card.card_view_holders.common.preference;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that SwitchPreferenceCardViewHolder_ViewBinding attaches; it calls SwitchPreferenceCardViewHolder.onBodyClicked.
 */
public final class PreferenceSwitchClickListener extends DebouncingOnClickListener {
  public final SwitchPreferenceCardViewHolder target;

  public PreferenceSwitchClickListener(SwitchPreferenceCardViewHolder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onBodyClicked();
  }
}
