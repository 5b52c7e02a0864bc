/*
 * Kotlin callback that finishes the host activity only once: the fragment's backPressed flag is
 * set just before finish, so later invocations return without doing anything.
 */
package antivirus.scan3;

import kotlin.Unit;

public final class FinishActivityAction implements kotlin.jvm.functions.Function0<Unit> {
    public final AntivirusProgressFragment fragment;

    public FinishActivityAction(AntivirusProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        AntivirusProgressFragment fragment = this.fragment;

        if (!fragment.backPressed) {
            // If the activity is missing or already finishing, the flag stays unset, so a later
            // call can still try.
            if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                fragment.backPressed = true;
                fragment.getActivity().finish();
            }
        }

        return null;
    }
}
