package com.dorvira.alyac.user_interface.pages.sub_pages.first_process;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that BaseTermsOfServicePageFragment_ViewBinding attaches; it calls BaseTermsOfServicePageFragment.onNextButtonClicked.
 */
public final class NextButtonClickListener extends DebouncingOnClickListener {
  public final BaseTermsOfServicePageFragment target;

  public NextButtonClickListener(BaseTermsOfServicePageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onNextButtonClicked();
  }
}
