package antivirus.history;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * No-argument callback for the exclusion page's header close button; each call pops that fragment
 * off the back stack and returns null.
 */
public final class CloseHeaderClickListener implements Function0 {
    public final AntivirusExcludeFragment fragment;

    public CloseHeaderClickListener(AntivirusExcludeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.popBackStackFragment();
        return null;
    }
}
