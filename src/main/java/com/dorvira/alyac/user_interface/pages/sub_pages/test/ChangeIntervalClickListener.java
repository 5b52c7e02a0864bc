package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that TestAppLockerFragment_ViewBinding attaches; it calls TestAppLockerFragment.onClickChangeInterval.
 */
public final class ChangeIntervalClickListener extends DebouncingOnClickListener {
  public final TestAppLockerFragment target;

  public ChangeIntervalClickListener(TestAppLockerFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickChangeInterval();
  }
}
