/*
 * Turns enum ordinals into small case numbers for switches. For EventType, RefreshPageFragment
 * maps to 1 and SelvezaWhiteAppChanged to 2. For FilterType, Total maps to 1, Danger to 2 and
 * Doubt to 3. Every other constant keeps 0.
 */
package selveza;

import app.event.EventType;

// enum mapping 구조
public abstract class EnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The array is sized from values().length, so every ordinal is a valid index. Each
        // NoSuchFieldError catch lets class setup go on if that constant is absent at run time.
        int[] eventTypeMapping = new int[EventType.values().length];
        try {
            eventTypeMapping[EventType.RefreshPageFragment.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventTypeMapping[EventType.SelvezaWhiteAppChanged.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = eventTypeMapping;
        int[] filterTypeMapping = new int[SelvezaHistoryFragment.FilterType.values().length];
        try {
            filterTypeMapping[SelvezaHistoryFragment.FilterType.Total.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypeMapping[SelvezaHistoryFragment.FilterType.Danger.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypeMapping[SelvezaHistoryFragment.FilterType.Doubt.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = filterTypeMapping;
    }
}
