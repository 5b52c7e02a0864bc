/*
 * Kotlin no-argument callback that, when invoked, sends a back press to the fragment's activity
 * dispatcher, skipping it when the activity is gone or finishing.
 */
package app.beltalor;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class BackPressCallback implements Function0<Unit> {
    public final BeltaLorFragment fragment;

    public BackPressCallback(BeltaLorFragment owner) {
        this.fragment = owner;
    }

    @Override
    public Unit invoke() {

        BeltaLorFragment owner = this.fragment;
        if (owner.getActivity() != null && !owner.getActivity().isFinishing()) {
            owner.getActivity().getOnBackPressedDispatcher().onBackPressed();
        }

        return null;
    }
}
