package com.dorvira.alyac.user_interface.pages.primary_pages;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that BasePrimaryViewPageFragment_ViewBinding attaches; it calls BasePrimaryViewPageFragment.onMenuButtonClicked.
 */
public final class BasePrimaryMenuButtonClickListener extends DebouncingOnClickListener {
  public final BasePrimaryViewPageFragment target;

  public BasePrimaryMenuButtonClickListener(BasePrimaryViewPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onMenuButtonClicked(p0);
  }
}
