package com.dorvira.alyac.user_interface.pages.progress;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that BaseStartFragment_ViewBinding attaches; it calls BaseStartFragment.onStartButtonClick.
 */
public final class StartButtonClickListener extends DebouncingOnClickListener {
  public final BaseStartFragment target;

  public StartButtonClickListener(BaseStartFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onStartButtonClick();
  }
}
