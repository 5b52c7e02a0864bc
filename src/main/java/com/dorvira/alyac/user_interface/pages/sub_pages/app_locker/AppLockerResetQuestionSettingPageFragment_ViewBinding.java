/*
 * Adds the question spinner of AppLockerResetQuestionSettingPageFragment to the base
 * reset-question binding; the spinner is both a field and the source of selection callbacks. The
 * constructor binds the base fields first, then finds the spinner once and keeps it so that unbind
 * can remove its listener. unbind clears this class's parts before the base unbind and throws if
 * called twice.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_locker;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class AppLockerResetQuestionSettingPageFragment_ViewBinding extends BaseAppLockerResetQuestionPageFragment_ViewBinding {
    public AppLockerResetQuestionSettingPageFragment target;
    public View questionSpinnerView;

    @Override
    public void unbind() {
        AppLockerResetQuestionSettingPageFragment fragment = target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            fragment.mQuestionSpinner = null;
            ((AdapterView) questionSpinnerView).setOnItemSelectedListener(null);
            questionSpinnerView = null;
            super.unbind();
        }
    }

    public AppLockerResetQuestionSettingPageFragment_ViewBinding(final AppLockerResetQuestionSettingPageFragment fragment, View view) {
        super(fragment, view);
        this.target = fragment;
        View view2 = Utils.findRequiredView(view, R.id.spinner_question, "field 'mQuestionSpinner' and method 'onQuestionSelected'");
        // castView checks that the found view is a Spinner and throws with this description if it
        // is not.
        fragment.mQuestionSpinner = Utils.castView(view2, R.id.spinner_question, "field 'mQuestionSpinner'", Spinner.class);
        this.questionSpinnerView = view2;
        ((AdapterView) view2).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override // android.widget.AdapterView.OnItemSelectedListener
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fragment.onQuestionSelected(parent, view, position, id);
            }

            @Override // android.widget.AdapterView.OnItemSelectedListener
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
