package app.license3;

import app.license.LicenseStatus2;

// Maps LicenseStatus2 ordinals to the case indexes used by switches over it.
public abstract class LicenseStatusMapping {
    /**
     * Index is a LicenseStatus2 ordinal and the value is the case number; slot 0 is never a case,
     * so it falls to the default branch.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LicenseStatus2.values().length];
        try {
            mapping[LicenseStatus2.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LicenseStatus2.Expired.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LicenseStatus2.Dead.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LicenseStatus2.Unactivated.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LicenseStatus2.Unregistered.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LicenseStatus2.Unknown.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
