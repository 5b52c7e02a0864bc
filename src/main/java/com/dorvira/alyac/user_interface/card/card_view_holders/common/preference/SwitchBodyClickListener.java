package com.dorvira.alyac.user_interface.card.card_view_holders.common.preference;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that SwitchExpandablePreferenceCardViewHolder_ViewBinding attaches; it calls SwitchExpandablePreferenceCardViewHolder.onBodyClicked.
 */
public final class SwitchBodyClickListener extends DebouncingOnClickListener {
  public final SwitchExpandablePreferenceCardViewHolder target;

  public SwitchBodyClickListener(SwitchExpandablePreferenceCardViewHolder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onBodyClicked();
  }
}
