package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that TestAppManagementStatusFragment_ViewBinding attaches; it calls TestAppManagementStatusFragment.onClickCollectAppInfo.
 */
public final class CollectAppInfoClickListener extends DebouncingOnClickListener {
  public final TestAppManagementStatusFragment target;

  public CollectAppInfoClickListener(TestAppManagementStatusFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickCollectAppInfo();
  }
}
