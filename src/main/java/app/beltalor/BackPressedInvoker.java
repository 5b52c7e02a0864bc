/*
 * Kotlin Function0 callback that forwards a back press to the progress fragment's host activity;
 * it does nothing once the activity is gone or finishing, and both paths return null rather than
 * Unit.
 */
package app.beltalor;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class BackPressedInvoker implements Function0<Unit> {
    public final BeltaLorProgressFragment fragment;

    public BackPressedInvoker(BeltaLorProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        BeltaLorProgressFragment referObject = this.fragment;
        if (referObject.getActivity() == null || referObject.getActivity().isFinishing()) {
            return null;
        }
        if (referObject.getActivity() != null) {
            referObject.getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
        return null;
    }
}
