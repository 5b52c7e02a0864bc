package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that TestBatteryStatusFragment_ViewBinding attaches; it calls TestBatteryStatusFragment.onClickApply.
 */
public final class ApplyBatteryClickListener extends DebouncingOnClickListener {
  public final TestBatteryStatusFragment target;

  public ApplyBatteryClickListener(TestBatteryStatusFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickApply();
  }
}
