package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that TestAppManagementStatusFragment_ViewBinding attaches; it calls TestAppManagementStatusFragment.onClickSendAppInfo.
 */
public final class SendAppInfoClickListener extends DebouncingOnClickListener {
  public final TestAppManagementStatusFragment target;

  public SendAppInfoClickListener(TestAppManagementStatusFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickSendAppInfo();
  }
}
