package com.dorvira.alyac.user_interface.card.card_view_holders.common.suggestion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that HomeSuggestionCardViewHolder_ViewBinding attaches; it calls HomeSuggestionCardViewHolder.onBodyClicked.
 */
public final class HomeBodyClickListener extends DebouncingOnClickListener {
  public final HomeSuggestionCardViewHolder target;

  public HomeBodyClickListener(HomeSuggestionCardViewHolder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onBodyClicked();
  }
}
