package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that IssueMatchedStringTestPageFragment_ViewBinding attaches; it calls IssueMatchedStringTestPageFragment.onUpdate.
 */
public final class UpdateListener extends DebouncingOnClickListener {
  public final IssueMatchedStringTestPageFragment target;

  public UpdateListener(IssueMatchedStringTestPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onUpdate();
  }
}
