package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that TestCurrentInfoFragment_ViewBinding attaches; it calls TestCurrentInfoFragment.onRefreshButton.
 */
public final class RefreshButtonClickListener extends DebouncingOnClickListener {
  public final TestCurrentInfoFragment target;

  public RefreshButtonClickListener(TestCurrentInfoFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onRefreshButton();
  }
}
