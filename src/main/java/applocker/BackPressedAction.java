/*
 * Kotlin no-argument callback that forwards a back press to the activity dispatcher of the
 * SecurityQuestionFragment. It does nothing when the fragment is detached or its activity is
 * finishing.
 */
package applocker;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

public final class BackPressedAction implements kotlin.jvm.functions.Function0 {
    public final SecurityQuestionFragment fragment;

    public BackPressedAction(SecurityQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        Fragment fragment = this.fragment;
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
        return null;
    }
}
