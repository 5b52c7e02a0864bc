package imagecomparison;

import app.ads.mediation.LoadState;

public abstract class AdStateWhenMappings {
    // maps LoadState ordinals to the branch indices of a when expression
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slots not assigned below stay 0, which matches no branch.
        int[] mapping = new int[LoadState.values().length];
        // Each assignment is guarded, so a missing constant only leaves its slot at 0.
        try {
            mapping[LoadState.LoadSuccess.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoadState.ShowSuccess.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
