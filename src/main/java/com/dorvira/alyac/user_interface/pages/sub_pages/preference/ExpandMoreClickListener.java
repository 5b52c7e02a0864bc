package com.dorvira.alyac.user_interface.pages.sub_pages.preference;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that SettingSendReportPageFragment_ViewBinding attaches; it calls SettingSendReportPageFragment.onMoreViewClicked.
 */
public final class ExpandMoreClickListener extends DebouncingOnClickListener {
  public final SettingSendReportPageFragment target;

  public ExpandMoreClickListener(SettingSendReportPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onMoreViewClicked();
  }
}
