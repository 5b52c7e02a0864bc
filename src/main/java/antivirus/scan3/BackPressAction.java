/*
 * Kotlin no-argument callback that, when invoked, forwards a back press to the fragment's host
 * activity through its back-pressed dispatcher, and does nothing if the activity is gone or
 * already finishing.
 */
package antivirus.scan3;

import kotlin.Unit;

public final class BackPressAction implements kotlin.jvm.functions.Function0<Unit> {
    public final VirusScanFragment fragment;

    public BackPressAction(VirusScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        VirusScanFragment fragment = this.fragment;

        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            if (fragment.getActivity() != null) {
                fragment.getActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        }

        return null;
    }
}
