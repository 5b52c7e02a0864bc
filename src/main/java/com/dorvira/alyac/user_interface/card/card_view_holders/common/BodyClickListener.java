package com.dorvira.alyac.user_interface.card.card_view_holders.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that DefaultCardViewHolder_ViewBinding attaches; it calls DefaultCardViewHolder.onBodyClicked.
 */
public final class BodyClickListener extends DebouncingOnClickListener {
  public final DefaultCardViewHolder target;

  public BodyClickListener(DefaultCardViewHolder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onBodyClicked();
  }
}
