package com.dorvira.alyac.user_interface.card.card_view_holders.common.preference;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that SwitchPreferenceCardViewHolder_ViewBinding attaches; it calls SwitchPreferenceCardViewHolder.onBodyClicked.
 */
public final class PreferenceBodyClickListener extends DebouncingOnClickListener {
  public final SwitchPreferenceCardViewHolder target;

  public PreferenceBodyClickListener(SwitchPreferenceCardViewHolder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onBodyClicked();
  }
}
