package com.dorvira.alyac.user_interface.pages.sub_pages.app_locker;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that BaseAppLockerResetQuestionPageFragment_ViewBinding adds to the answer field; it
 * calls BaseAppLockerResetQuestionPageFragment.onTextChanged on each text change.
 */
public final class QuestionTextWatcher implements TextWatcher {
  public final BaseAppLockerResetQuestionPageFragment target;

  public QuestionTextWatcher(BaseAppLockerResetQuestionPageFragment target) {
    this.target = target;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    target.onTextChanged();
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
