package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that TestFcmPushFragment_ViewBinding attaches; it calls TestFcmPushFragment.onClickUpdateSecurityDB.
 */
public final class UpdateSecurityDbClickListener extends DebouncingOnClickListener {
  public final TestFcmPushFragment target;

  public UpdateSecurityDbClickListener(TestFcmPushFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickUpdateSecurityDB();
  }
}
