package com.dorvira.alyac.user_interface.card.card_view_holders.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that ExpandableCardViewHolder_ViewBinding attaches; it calls ExpandableCardViewHolder.onButtonClicked.
 */
public final class ExpandButtonClickListener extends DebouncingOnClickListener {
  public final ExpandableCardViewHolder target;

  public ExpandButtonClickListener(ExpandableCardViewHolder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onButtonClicked();
  }
}
