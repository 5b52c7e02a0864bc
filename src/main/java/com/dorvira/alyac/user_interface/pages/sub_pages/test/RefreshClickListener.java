package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that TestUpdateFragment_ViewBinding attaches; it calls TestUpdateFragment.onRefreshClick.
 */
public final class RefreshClickListener extends DebouncingOnClickListener {
  public final TestUpdateFragment target;

  public RefreshClickListener(TestUpdateFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onRefreshClick();
  }
}
