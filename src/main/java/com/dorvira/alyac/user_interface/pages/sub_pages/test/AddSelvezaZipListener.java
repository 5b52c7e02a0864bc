package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that HistoryModifyPageFragment_ViewBinding attaches; it calls HistoryModifyPageFragment.onAddSelvezaZip.
 */
public final class AddSelvezaZipListener extends DebouncingOnClickListener {
  public final HistoryModifyPageFragment target;

  public AddSelvezaZipListener(HistoryModifyPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onAddSelvezaZip();
  }
}
