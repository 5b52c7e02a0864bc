package com.dorvira.alyac.user_interface.pages.sub_pages.selveza;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that SelvezaDetectedHistoryFragment_ViewBinding attaches; it calls SelvezaDetectedHistoryFragment.onCheckAbleClick.
 */
public final class TotalCheckClickListener extends DebouncingOnClickListener {
  public final SelvezaDetectedHistoryFragment target;

  public TotalCheckClickListener(SelvezaDetectedHistoryFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onCheckAbleClick(p0);
  }
}
