package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that HistoryModifyPageFragment_ViewBinding attaches; it calls HistoryModifyPageFragment.onResetIntro.
 */
public final class ResetIntroListener extends DebouncingOnClickListener {
  public final HistoryModifyPageFragment target;

  public ResetIntroListener(HistoryModifyPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onResetIntro();
  }
}
