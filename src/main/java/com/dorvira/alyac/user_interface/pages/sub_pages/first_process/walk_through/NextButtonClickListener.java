package com.dorvira.alyac.user_interface.pages.sub_pages.first_process.walk_through;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that AbstractWalkThroughPageFragment_ViewBinding attaches; it calls AbstractWalkThroughPageFragment.onNextButtonClicked.
 */
public final class NextButtonClickListener extends DebouncingOnClickListener {
  public final AbstractWalkThroughPageFragment target;

  public NextButtonClickListener(AbstractWalkThroughPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onNextButtonClicked();
  }
}
