/*
 * Writes a purchase type string into a shared Ref.ObjectRef whenever a spinner item is chosen, so
 * the code that created the ref reads the current choice from it.
 */
package app.debug;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Ref;

public final class PurchaseTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Ref.ObjectRef selection;

    public PurchaseTypeSelectedListener(Ref.ObjectRef objectRef) {
        this.selection = objectRef;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only positions 0 and 1 are mapped. Any other position leaves the previous value in
        // place.
        if (position == 0) {
            this.selection.element = "inapp";
        } else if (position == 1) {
            this.selection.element = "subs";
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
