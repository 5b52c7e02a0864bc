/*
 * A ButterKnife view binding for BaseAppLockerResetQuestionPageFragment. The constructor assigns
 * the five view fields and attaches a text watcher to the answer field and click listeners to the
 * question selector and the solve button. It keeps those three views in fields so that unbind can
 * detach the listeners after it has cleared the fragment's fields.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_locker;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public class BaseAppLockerResetQuestionPageFragment_ViewBinding implements Unbinder {
  public BaseAppLockerResetQuestionPageFragment target;

  /**
   * These views are stored separately from the fragment's fields because unbind nulls those fields
   * before it removes the listeners.
   */
  public View questionSelectorView;

  public View solveButtonView;

  public View answerView;

  public QuestionTextWatcher answerTextWatcher;

  @UiThread
  public BaseAppLockerResetQuestionPageFragment_ViewBinding(
      final BaseAppLockerResetQuestionPageFragment target, View source) {
    this.target = target;

    target.layoutCustomHeaderBar = Utils.findRequiredViewAsType(source, R.id.layout_custom_header_bar, "field 'layoutCustomHeaderBar'", CustomHeaderBarLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_body, "field 'mScrollView'", ScrollView.class);
    View view;
    // One lookup serves both the field and the handler, so the description names both for the
    // error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.edit_text_answer, "field 'mAnswerEditText' and method 'onTextChanged'");
    target.mAnswerEditText = Utils.castView(view, R.id.edit_text_answer, "field 'mAnswerEditText'", EditText.class);
    answerView = view;
    answerTextWatcher = new QuestionTextWatcher(target);
    ((TextView) view).addTextChangedListener(answerTextWatcher);
    view = Utils.findRequiredView(source, R.id.question_selector, "field 'mQuestionSelector' and method 'onClickQuestionButton'");
    target.mQuestionSelector = Utils.castView(view, R.id.question_selector, "field 'mQuestionSelector'", TextView.class);
    questionSelectorView = view;
    // The selector's click listener holds the fragment, matching its @OnClick handler.
    view.setOnClickListener(new QuestionSelectorClickListener(target));
    view = Utils.findRequiredView(source, R.id.text_view_solve_button, "field 'mButtonTextView' and method 'onClickSolveButton'");
    target.mButtonTextView = Utils.castView(view, R.id.text_view_solve_button, "field 'mButtonTextView'", PrimaryProcessButton.class);
    solveButtonView = view;
    view.setOnClickListener(new SolveClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAppLockerResetQuestionPageFragment target = this.target;
    // As in the other binding, unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCustomHeaderBar = null;
    target.mScrollView = null;
    target.mAnswerEditText = null;
    target.mQuestionSelector = null;
    target.mButtonTextView = null;

    ((TextView) answerView).removeTextChangedListener(answerTextWatcher);
    answerTextWatcher = null;
    answerView = null;
    questionSelectorView.setOnClickListener(null);
    questionSelectorView = null;
    solveButtonView.setOnClickListener(null);
    solveButtonView = null;
  }
}
