/*
 * Builds a table once, when the class loads, from AddResult ordinal to a branch number from 1 to 5
 * for Duplicated through LimitExceeded; Added, Updated and Failed keep 0.
 */
package app.briberel;

public abstract class AddResultSwitchMap {
    public static final int[] WhenMappings;

    static {
        int[] mapping = new int[AddResult.values().length];
        // Each NoSuchFieldError is swallowed so a constant missing at run time leaves its slot at
        // 0 instead of breaking class initialization.
        try {
            mapping[AddResult.Duplicated.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AddResult.EmptyKeyword.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            mapping[AddResult.TooShort.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            mapping[AddResult.NoCheckTarget.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            mapping[AddResult.LimitExceeded.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        WhenMappings = mapping;
    }
}
