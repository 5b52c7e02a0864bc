package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;
import android.widget.TextView;
import butterknife.internal.Utils;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that IssueTestPageFragment_ViewBinding attaches; it calls IssueTestPageFragment.sortByStatus.
 */
public final class SortByStatusClickListener extends DebouncingOnClickListener {
  public final IssueTestPageFragment target;

  public SortByStatusClickListener(IssueTestPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.sortByStatus(Utils.castParam(p0, "doClick", 0, "sortByStatus", 0, TextView.class));
  }
}
