package dbupdate;

import license.License;

public abstract class LicenseTypeSwitchMap {
    public static final int[] $SwitchMap$license$License$LicenseType = new int[License.LicenseType.values().length];

    static {
        try {
            $SwitchMap$license$License$LicenseType[License.LicenseType.PREMIUM_CLOSE_NETWORK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
