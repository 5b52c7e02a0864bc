package com.dorvira.alyac.user_interface.pages.progress;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that BaseReportingFragment_ViewBinding attaches; it calls BaseReportingFragment.onClickBottomButton.
 */
public final class BottomClickListener extends DebouncingOnClickListener {
  public final BaseReportingFragment target;

  public BottomClickListener(BaseReportingFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickBottomButton();
  }
}
