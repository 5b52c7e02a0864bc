/*
 * Click listener for the two toggle views of a ScopeOptionPicker. Kind 0 flips the title view's
 * selected state and any other kind flips the message view's; either then calls the picker's
 * selectionChanged callback if one was given.
 */
package app.briberel;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopeOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final ScopeOptionPicker options;

    public ScopeOptionClickListener(ScopeOptionPicker scopeOptionPicker, int i) {
        this.kind = i;
        this.options = scopeOptionPicker;
    }

    @Override
    public final void onClick(View view) {
        ScopeOptionPicker scopeOptionPicker;
        Function0<Unit> function0;
        switch (this.kind) {
            case 0:
                scopeOptionPicker = this.options;
                View view2 = scopeOptionPicker.titleView;
                // The selected state is the checked state, so getCheckTitle and getCheckMessage
                // see the flip at once, before selectionChanged runs.
                view2.setSelected(!view2.isSelected());
                function0 = scopeOptionPicker.selectionChanged;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            default:
                scopeOptionPicker = this.options;
                View view3 = scopeOptionPicker.messageView;
                view3.setSelected(!view3.isSelected());
                function0 = scopeOptionPicker.selectionChanged;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
        }
    }
}
