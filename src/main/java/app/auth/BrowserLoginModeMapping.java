/*
 * Builds, once when the class loads, an int array indexed by BrowserLoginMode ordinal. DEFAULT
 * maps to 1, NAVERAPP to 2 and CUSTOMTABS to 3, and any other constant keeps 0.
 */
package app.auth;

// Switch table mapping BrowserLoginMode constants to case numbers.
public abstract class BrowserLoginModeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[BrowserLoginMode.values().length];
        // A NoSuchFieldError on any one constant is swallowed, so the other entries are still
        // filled.
        try {
            mapping[BrowserLoginMode.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrowserLoginMode.NAVERAPP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrowserLoginMode.CUSTOMTABS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
