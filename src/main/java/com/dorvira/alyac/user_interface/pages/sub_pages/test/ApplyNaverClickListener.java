package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that TestShoppingUrlChangeFragment_ViewBinding attaches; it calls TestShoppingUrlChangeFragment.onClickApplyUrl.
 */
public final class ApplyNaverClickListener extends DebouncingOnClickListener {
  public final TestShoppingUrlChangeFragment target;

  public ApplyNaverClickListener(TestShoppingUrlChangeFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickApplyUrl(p0);
  }
}
