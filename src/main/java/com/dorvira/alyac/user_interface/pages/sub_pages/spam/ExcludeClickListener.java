package com.dorvira.alyac.user_interface.pages.sub_pages.spam;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that SpamBlockedHistoryDetailsPageFragment_ViewBinding attaches; it calls SpamBlockedHistoryDetailsPageFragment.onExcludeClicked.
 */
public final class ExcludeClickListener extends DebouncingOnClickListener {
  public final SpamBlockedHistoryDetailsPageFragment target;

  public ExcludeClickListener(SpamBlockedHistoryDetailsPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onExcludeClicked();
  }
}
