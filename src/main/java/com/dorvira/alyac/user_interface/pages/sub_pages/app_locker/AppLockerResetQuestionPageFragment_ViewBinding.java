/*
 * Adds the question text view of AppLockerResetQuestionPageFragment to the base reset-question
 * binding. The base constructor binds the shared fields first. unbind clears this class's field
 * before the base unbind runs, and a second call throws because the target is already null.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_locker;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class AppLockerResetQuestionPageFragment_ViewBinding extends BaseAppLockerResetQuestionPageFragment_ViewBinding {
    public AppLockerResetQuestionPageFragment target;

    @Override
    public void unbind() {
        AppLockerResetQuestionPageFragment fragment = target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            fragment.mQuestTextView = null;
            super.unbind();
        }
    }

    public AppLockerResetQuestionPageFragment_ViewBinding(AppLockerResetQuestionPageFragment fragment, View view) {
        super(fragment, view);
        this.target = fragment;
        fragment.mQuestTextView = Utils.findRequiredViewAsType(view, R.id.text_view_question, "field 'mQuestTextView'", TextView.class);
    }
}
