/*
 * Stores the payment period picked in a spinner into a shared Ref.ObjectRef, which the code that
 * created this listener can read later.
 */
package app.debug;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Ref;
import app.billing2.model.PaymentType;

public final class PeriodSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final Ref.ObjectRef target;

    public PeriodSpinnerListener(Ref.ObjectRef objectRef) {
        this.target = objectRef;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Ref.ObjectRef objectRef;
        PaymentType paymentType;
        // Position 0 maps to NONE, 1 to MONTHLY and 2 to YEARLY. Any other position returns early
        // and leaves the previous element in place.
        if (position == 0) {
            objectRef = this.target;
            paymentType = PaymentType.NONE;
        } else if (position == 1) {
            objectRef = this.target;
            paymentType = PaymentType.MONTHLY;
        } else {
            if (position != 2) {
                return;
            }
            objectRef = this.target;
            paymentType = PaymentType.YEARLY;
        }
        objectRef.element = paymentType;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
