package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that TestFcmPushFragment_ViewBinding attaches; it calls TestFcmPushFragment.onClickForceUpdateSecurityDB.
 */
public final class ForceUpdateSecurityDbClickListener extends DebouncingOnClickListener {
  public final TestFcmPushFragment target;

  public ForceUpdateSecurityDbClickListener(TestFcmPushFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickForceUpdateSecurityDB();
  }
}
