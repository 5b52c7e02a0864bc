package com.dorvira.alyac.user_interface.pages.sub_pages.first_process;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that WalkThroughPageFragments_ViewBinding attaches; it calls WalkThroughPageFragments.onCloseButtonClicked.
 */
public final class ViewClickListener extends DebouncingOnClickListener {
  public final WalkThroughPageFragments target;

  public ViewClickListener(WalkThroughPageFragments target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onCloseButtonClicked();
  }
}
