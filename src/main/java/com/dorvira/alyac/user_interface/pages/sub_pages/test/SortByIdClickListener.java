package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;
import android.widget.TextView;
import butterknife.internal.Utils;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that IssueTestPageFragment_ViewBinding attaches; it calls IssueTestPageFragment.sortById.
 */
public final class SortByIdClickListener extends DebouncingOnClickListener {
  public final IssueTestPageFragment target;

  public SortByIdClickListener(IssueTestPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.sortById(Utils.castParam(p0, "doClick", 0, "sortById", 0, TextView.class));
  }
}
