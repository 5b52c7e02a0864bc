package quanevia;

import app.ads.mediation.LoadState;

/**
 * Per-state case numbers for switching over LoadState. Any state not written here stays 0 and
 * matches no case.
 */
public abstract class LoadStateSwitchMap {
    // Maps LoadState ordinals to the case numbers used when switching over the state.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LoadState.values().length];
        try {
            // NoSuchFieldError is caught so that a constant missing from LoadState at run time
            // leaves its slot 0 instead of failing class initialisation.
            mapping[LoadState.LoadSuccess.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[LoadState.ShowSuccess.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
