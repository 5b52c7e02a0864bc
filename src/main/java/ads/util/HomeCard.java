package ads.util;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import lifecycle.FragmentLifecycleState;

import org.jetbrains.annotations.NotNull;

/**
 * The fragment lifecycle tracker of the ad SDK: holds the fragment lifecycle states whose
 * breadcrumbs are left out, as the initializers' extras name them.
 */
public final class HomeCard {
    @NotNull
    private volatile Set<FragmentLifecycleState> ignoreFragmentLifecycleStates = Collections.emptySet();

    public void setIgnoreFragmentLifecycleStates(@NotNull Set<? extends FragmentLifecycleState> states) {
        ignoreFragmentLifecycleStates = Collections.unmodifiableSet(new LinkedHashSet<>(states));
    }
}
