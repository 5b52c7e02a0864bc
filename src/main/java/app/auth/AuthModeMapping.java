/*
 * Builds, once when the class loads, an int array indexed by AuthMode ordinal. DEFAULT maps to 1,
 * NAVERAPP to 2 and CUSTOMTABS to 3, and any other constant keeps 0.
 */
package app.auth;

// Switch table mapping AuthMode constants to case numbers.
public abstract class AuthModeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AuthMode.values().length];
        // Each entry has its own try block, so a constant missing at run time skips only that
        // entry, which stays 0.
        try {
            mapping[AuthMode.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AuthMode.NAVERAPP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AuthMode.CUSTOMTABS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
