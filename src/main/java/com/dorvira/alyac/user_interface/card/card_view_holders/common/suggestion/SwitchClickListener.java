package com.dorvira.alyac.user_interface.card.card_view_holders.common.suggestion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that SwitchSuggestionCardViewHolder_ViewBinding attaches; it calls SwitchSuggestionCardViewHolder.onSwitchClicked.
 */
public final class SwitchClickListener extends DebouncingOnClickListener {
  public final SwitchSuggestionCardViewHolder target;

  public SwitchClickListener(SwitchSuggestionCardViewHolder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onSwitchClicked();
  }
}
