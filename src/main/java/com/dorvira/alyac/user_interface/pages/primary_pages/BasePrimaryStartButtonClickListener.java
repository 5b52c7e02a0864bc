package com.dorvira.alyac.user_interface.pages.primary_pages;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that BasePrimaryPageViewBinder_ViewBinding attaches; it calls BasePrimaryPageViewBinder.onStartButtonClicked.
 */
public final class BasePrimaryStartButtonClickListener extends DebouncingOnClickListener {
  public final BasePrimaryPageViewBinder target;

  public BasePrimaryStartButtonClickListener(BasePrimaryPageViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onStartButtonClicked();
  }
}
