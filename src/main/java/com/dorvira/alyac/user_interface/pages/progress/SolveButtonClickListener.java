package com.dorvira.alyac.user_interface.pages.progress;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that BaseSolvingFragment_ViewBinding attaches; it calls BaseSolvingFragment.onClickSolveButton.
 */
public final class SolveButtonClickListener extends DebouncingOnClickListener {
  public final BaseSolvingFragment target;

  public SolveButtonClickListener(BaseSolvingFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickSolveButton();
  }
}
