package com.dorvira.alyac.user_interface.card.card_view_holders.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that SwitchCardViewHolder_ViewBinding attaches; it calls SwitchCardViewHolder.onBodyClicked.
 */
public final class SwitchButtonClickListener extends DebouncingOnClickListener {
  public final SwitchCardViewHolder target;

  public SwitchButtonClickListener(SwitchCardViewHolder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onBodyClicked();
  }
}
