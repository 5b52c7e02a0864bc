package com.dorvira.alyac.user_interface.pages.sub_pages.selveza;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that SelvezaDetectedHistoryDetailsPageFragment_ViewBinding attaches; it calls SelvezaDetectedHistoryDetailsPageFragment.onExclude.
 */
public final class ExcludeClickListener extends DebouncingOnClickListener {
  public final SelvezaDetectedHistoryDetailsPageFragment target;

  public ExcludeClickListener(SelvezaDetectedHistoryDetailsPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onExclude();
  }
}
