package com.dorvira.alyac.user_interface.pages.progress;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that FinishCardViewBinder_ViewBinding attaches; it calls FinishCardViewBinder.onButtonClicked.
 */
public final class CleanClickListener extends DebouncingOnClickListener {
  public final FinishCardViewBinder target;

  public CleanClickListener(FinishCardViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onButtonClicked(p0);
  }
}
