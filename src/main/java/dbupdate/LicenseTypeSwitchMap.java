/*
 * Table from LicenseType ordinals to switch case numbers: PREMIUM_CLOSE_NETWORK maps to 1, all
 * other ordinals stay 0.
 */
package dbupdate;

import app.license4.LicenseStore;

public abstract class LicenseTypeSwitchMap {
    public static final int[] $SwitchMap$license$License$LicenseType = new int[LicenseStore.LicenseType.values().length];

    static {
        try {
            $SwitchMap$license$License$LicenseType[LicenseStore.LicenseType.PREMIUM_CLOSE_NETWORK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
