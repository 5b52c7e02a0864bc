package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that TestInternalAppSizeFragment_ViewBinding attaches; it calls TestInternalAppSizeFragment.onCopySystemInfoDB.
 */
public final class SystemInfoClickListener extends DebouncingOnClickListener {
  public final TestInternalAppSizeFragment target;

  public SystemInfoClickListener(TestInternalAppSizeFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onCopySystemInfoDB();
  }
}
