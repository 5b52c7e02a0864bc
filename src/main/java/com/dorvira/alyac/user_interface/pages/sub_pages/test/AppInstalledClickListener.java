package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that TestFloatingFragment_ViewBinding attaches; it calls TestFloatingFragment.onClickAppInstalled.
 */
public final class AppInstalledClickListener extends DebouncingOnClickListener {
  public final TestFloatingFragment target;

  public AppInstalledClickListener(TestFloatingFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickAppInstalled();
  }
}
