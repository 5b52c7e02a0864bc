package com.dorvira.alyac.user_interface.card.card_view_holders.common.preference;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that DefaultPreferenceCardViewHolder_ViewBinding attaches; it calls DefaultPreferenceCardViewHolder.onButtonClicked.
 */
public final class ButtonTextClickListener extends DebouncingOnClickListener {
  public final DefaultPreferenceCardViewHolder target;

  public ButtonTextClickListener(DefaultPreferenceCardViewHolder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onButtonClicked();
  }
}
