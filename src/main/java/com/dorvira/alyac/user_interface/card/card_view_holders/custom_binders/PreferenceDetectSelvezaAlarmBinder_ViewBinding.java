/*
 * Connects a PreferenceDetectSelvezaAlarmBinder to its row view. The constructor resolves the
 * spinner and the label, both required, and forwards every spinner selection to
 * onSortTypeItemSelected. unbind nulls the fields and removes the listener, so the view no longer
 * refers to the target.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public class PreferenceDetectSelvezaAlarmBinder_ViewBinding implements Unbinder {
    public PreferenceDetectSelvezaAlarmBinder target;

    public View spinnerView;

    public PreferenceDetectSelvezaAlarmBinder_ViewBinding(final PreferenceDetectSelvezaAlarmBinder target, View source) {
        this.target = target;

        View view;
        // A failed lookup throws with the field and method names in its message, so a layout
        // without R.id.spinner fails when it is bound.
        view = Utils.findRequiredView(source, R.id.spinner, "field 'mSortSpinner' and method 'onSortTypeItemSelected'");
        target.mSortSpinner = Utils.castView(view, R.id.spinner, "field 'mSortSpinner'", Spinner.class);
        spinnerView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onSortTypeItemSelected(p0, p1, p2, p3);
            }

            @Override
            public void onNothingSelected(AdapterView<?> p0) {
            }
        });
        target.mLabel = Utils.findRequiredViewAsType(source, R.id.text_view_label, "field 'mLabel'", TypefaceTextView.class);
    }

    @Override
    public void unbind() {
        PreferenceDetectSelvezaAlarmBinder target = this.target;
        // target serves as the flag for live bindings, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSortSpinner = null;
        target.mLabel = null;

        ((AdapterView<?>) spinnerView).setOnItemSelectedListener(null);
        spinnerView = null;
    }
}
