package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that TestCurrentInfoFragment_ViewBinding attaches; it calls TestCurrentInfoFragment.sendKisaDataTest.
 */
public final class KisaTestClickListener extends DebouncingOnClickListener {
  public final TestCurrentInfoFragment target;

  public KisaTestClickListener(TestCurrentInfoFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.sendKisaDataTest();
  }
}
