/*
 * Kotlin no-argument callback that sends a back press through the complete fragment's activity
 * dispatcher, doing nothing when the activity is gone or finishing.
 */
package antivirus.scan3;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

public final class BackPressListener implements kotlin.jvm.functions.Function0<Unit> {

    public final AntivirusCompleteFragment fragment;

    public BackPressListener(AntivirusCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        Fragment fragment = this.fragment;
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && fragment.getActivity() != null) {
            fragment.getActivity().getOnBackPressedDispatcher().onBackPressed();
        }

        return null;
    }
}
