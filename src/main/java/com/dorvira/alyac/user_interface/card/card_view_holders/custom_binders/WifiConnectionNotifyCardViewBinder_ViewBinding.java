/*
 * Wires a WifiConnectionNotifyCardViewBinder to its view. The constructor looks up the required
 * label and spinner, checks their types and passes each spinner selection to
 * onSpinnerItemSelected. unbind clears the fields and the listener and may run only once.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class WifiConnectionNotifyCardViewBinder_ViewBinding implements Unbinder {
    public WifiConnectionNotifyCardViewBinder target;

    public View spinnerView;

    public WifiConnectionNotifyCardViewBinder_ViewBinding(final WifiConnectionNotifyCardViewBinder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the field name if its id is missing, so a mismatched layout
        // fails here instead of at first use.
        target.mLabelTextView = Utils.findRequiredViewAsType(source, R.id.text_view_label, "field 'mLabelTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.spinner, "field 'mSpinner' and method 'onSpinnerItemSelected'");
        target.mSpinner = Utils.castView(view, R.id.spinner, "field 'mSpinner'", Spinner.class);
        spinnerView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onSpinnerItemSelected(p0, p1, p2, p3);
            }

            @Override
            public void onNothingSelected(AdapterView<?> p0) {
            }
        });
    }

    @Override
    public void unbind() {
        WifiConnectionNotifyCardViewBinder target = this.target;
        // target serves as the flag for live bindings, so a repeat unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLabelTextView = null;
        target.mSpinner = null;

        ((AdapterView<?>) spinnerView).setOnItemSelectedListener(null);
        spinnerView = null;
    }
}
