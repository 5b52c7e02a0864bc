/*
 * Extends the base dialog binding by finding the OK and cancel buttons under the dialog's root
 * view and attaching debounced click listeners. These listeners forward to onClickButtonOk and
 * onClickButtonCancel. unbind detaches those listeners, then lets the base binding clear its own
 * views.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.app_locker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public class AppLockerResetQuestionRecommendDialog_ViewBinding extends CustomDialog_ViewBinding {
  public AppLockerResetQuestionRecommendDialog target;

  public View okButtonView;

  public View cancelButtonView;

  public AppLockerResetQuestionRecommendDialog_ViewBinding(AppLockerResetQuestionRecommendDialog target) {
    // Uses the window's decor view as the search root, so the dialog's window must already exist.
    this(target, target.getWindow().getDecorView());
  }

  public AppLockerResetQuestionRecommendDialog_ViewBinding(final AppLockerResetQuestionRecommendDialog target,
      View source) {
    // The base binding resolves its views first; a missing id there throws before these buttons
    // are looked up.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_question_recommend_ok, "method 'onClickButtonOk'");
    okButtonView = view;
    // Butterknife's debouncing listener drops a repeat click that arrives before it is re-enabled
    // on the main thread, so one quick double tap calls onClickButtonOk once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_question_recommend_cancel, "method 'onClickButtonCancel'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonCancel();
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the fields are nulled so the views stop calling into the
    // dialog.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;

    // Base bindings are cleared last, after this class's own views.
    super.unbind();
  }
}
