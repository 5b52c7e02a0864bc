package com.dorvira.alyac.user_interface.pages.progress;

import android.view.View;

/**
 * Long-click listener that BaseSuggestionFragment_ViewBinding attaches; it calls BaseSuggestionFragment.onRefresh.
 */
public final class RefreshLongClickListener implements View.OnLongClickListener {
  public final BaseSuggestionFragment target;

  public RefreshLongClickListener(BaseSuggestionFragment target) {
    this.target = target;
  }

  @Override
  public boolean onLongClick(View v) {
    return target.onRefresh();
  }
}
