/*
 * Builds a table from BaseAd.AdEventType ordinals to case numbers 1 to 6 during class
 * initialization. A switch over an event can then branch on $EnumSwitchMapping$0[event.ordinal()].
 */
package ad;

// Maps BaseAd.AdEventType ordinals to switch case indices.
public abstract class AdEventSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[BaseAd.AdEventType.values().length];
        try {
            // Each entry has its own try, so a constant missing from the runtime enum throws
            // NoSuchFieldError and is skipped. That slot stays at 0, like any ordinal not listed
            // here.
            mapping[BaseAd.AdEventType.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BaseAd.AdEventType.IMPRESSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BaseAd.AdEventType.CLICKED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BaseAd.AdEventType.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BaseAd.AdEventType.RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BaseAd.AdEventType.PAUSE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
