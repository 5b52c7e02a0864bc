package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that TestFcmPushFragment_ViewBinding attaches; it calls TestFcmPushFragment.onClickUsingStorageNoti.
 */
public final class UsingStorageNotiClickListener extends DebouncingOnClickListener {
  public final TestFcmPushFragment target;

  public UsingStorageNotiClickListener(TestFcmPushFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickUsingStorageNoti();
  }
}
