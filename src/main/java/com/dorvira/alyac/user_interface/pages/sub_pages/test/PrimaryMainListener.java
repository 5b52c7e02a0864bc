package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;
import android.widget.TextView;
import butterknife.internal.Utils;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that IssueMatchedStringTestPageFragment_ViewBinding attaches; it calls IssueMatchedStringTestPageFragment.onPrimaryMain.
 */
public final class PrimaryMainListener extends DebouncingOnClickListener {
  public final IssueMatchedStringTestPageFragment target;

  public PrimaryMainListener(IssueMatchedStringTestPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onPrimaryMain(Utils.castParam(p0, "doClick", 0, "onPrimaryMain", 0, TextView.class));
  }
}
