/*
 * Mirrors an input's focus into a view's activated state. Kind 0 treats the target as the keyword
 * fragment and activates its keyword underline. Any other kind treats the target itself as the
 * view to activate.
 */
package app.briberel;

import android.view.View;

import app.bottomsheet.KeywordBlockBottomSheet;
import kotlin.jvm.internal.Intrinsics;

public final class UnderlineFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public UnderlineFocusListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                BribeRelKeywordFragment fragment = (BribeRelKeywordFragment) target;
                View underline = fragment.viewKeywordUnderline;
                // Throws if the underline was never bound, so setActivated is not reached with
                // null.
                if (underline == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewKeywordUnderline");
                    underline = null;
                }
                underline.setActivated(hasFocus);
                break;
            }
            default: {
                KeywordBlockBottomSheet.Companion companion = KeywordBlockBottomSheet.Companion;
                ((View) target).setActivated(hasFocus);
                break;
            }
        }
    }
}
