package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that TestShoppingUrlChangeFragment_ViewBinding attaches; it calls TestShoppingUrlChangeFragment.onClickRealButton.
 */
public final class RealServerClickListener extends DebouncingOnClickListener {
  public final TestShoppingUrlChangeFragment target;

  public RealServerClickListener(TestShoppingUrlChangeFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickRealButton();
  }
}
