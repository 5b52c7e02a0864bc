package app.license3;

import app.license.LicenseStatus;

// Maps LicenseStatus ordinals to the case indexes used by switches over it.
public abstract class LicenseStatusMapping {
    /**
     * Index is a LicenseStatus ordinal and the value is the case number; slot 0 is never a case,
     * so it falls to the default branch.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LicenseStatus.values().length];
        try {
            mapping[LicenseStatus.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LicenseStatus.Expired.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LicenseStatus.Dead.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LicenseStatus.Unactivated.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LicenseStatus.Unregistered.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LicenseStatus.Unknown.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
