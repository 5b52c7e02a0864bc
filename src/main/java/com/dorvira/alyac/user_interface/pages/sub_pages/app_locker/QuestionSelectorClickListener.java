package com.dorvira.alyac.user_interface.pages.sub_pages.app_locker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that BaseAppLockerResetQuestionPageFragment_ViewBinding attaches; it calls BaseAppLockerResetQuestionPageFragment.onClickQuestionButton.
 */
public final class QuestionSelectorClickListener extends DebouncingOnClickListener {
  public final BaseAppLockerResetQuestionPageFragment target;

  public QuestionSelectorClickListener(BaseAppLockerResetQuestionPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickQuestionButton();
  }
}
