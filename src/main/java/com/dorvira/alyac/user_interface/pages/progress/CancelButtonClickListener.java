package com.dorvira.alyac.user_interface.pages.progress;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that BaseProgressingFragment_ViewBinding attaches; it calls BaseProgressingFragment.onClickedCancelButton.
 */
public final class CancelButtonClickListener extends DebouncingOnClickListener {
  public final BaseProgressingFragment target;

  public CancelButtonClickListener(BaseProgressingFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickedCancelButton();
  }
}
