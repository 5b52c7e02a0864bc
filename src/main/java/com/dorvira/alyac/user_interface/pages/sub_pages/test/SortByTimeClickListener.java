package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;
import android.widget.TextView;
import butterknife.internal.Utils;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that IssueTestPageFragment_ViewBinding attaches; it calls IssueTestPageFragment.sortByTime.
 */
public final class SortByTimeClickListener extends DebouncingOnClickListener {
  public final IssueTestPageFragment target;

  public SortByTimeClickListener(IssueTestPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.sortByTime(Utils.castParam(p0, "doClick", 0, "sortByTime", 0, TextView.class));
  }
}
