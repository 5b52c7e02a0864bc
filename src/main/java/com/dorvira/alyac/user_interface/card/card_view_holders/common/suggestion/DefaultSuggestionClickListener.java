package com.dorvira.alyac.user_interface.card.card_view_holders.common.suggestion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that DefaultSuggestionCardViewHolder_ViewBinding attaches; it calls DefaultSuggestionCardViewHolder.onImageButtonCloseClicked.
 */
public final class DefaultSuggestionClickListener extends DebouncingOnClickListener {
  public final DefaultSuggestionCardViewHolder target;

  public DefaultSuggestionClickListener(DefaultSuggestionCardViewHolder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onImageButtonCloseClicked(p0);
  }
}
