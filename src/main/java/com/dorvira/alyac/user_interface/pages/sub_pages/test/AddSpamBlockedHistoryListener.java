package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that HistoryModifyPageFragment_ViewBinding attaches; it calls HistoryModifyPageFragment.onAddSpamBlockedHistory.
 */
public final class AddSpamBlockedHistoryListener extends DebouncingOnClickListener {
  public final HistoryModifyPageFragment target;

  public AddSpamBlockedHistoryListener(HistoryModifyPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onAddSpamBlockedHistory();
  }
}
