/*
 * A no-argument Kotlin callback that sends back navigation through the RegistrationFragment's
 * activity dispatcher.
 */
package app.settings2;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegistrationBackAction implements Function0<Unit> {
    public final RegistrationFragment fragment;

    public RegistrationBackAction(RegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        Fragment fragment = this.fragment;
        // Skipped when the fragment is detached or its activity is already finishing, since there
        // is no back stack to act on.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
        return null;
    }
}
