/*
 * Converts between the locally stored license type and the server's activation type. The two
 * directions are not inverses: several local types share one activation type, and some activation
 * types have no local counterpart.
 */
package app.license4;

import app.activation.ActivationType;

public class LicenseTypeMapper
{
    /**
     * Server-to-local direction; activation types without a case, such as REGULAR_PER_MONTH or
     * REGULAR_PER_YEAR, give null, and a null argument throws NullPointerException from the
     * switch.
     */
    public static LicenseStore.LicenseType get(ActivationType activationType)
    {
        LicenseStore.LicenseType licenseType = null;
        switch (activationType)
        {
            case LICENSE_KEY:
                licenseType = LicenseStore.LicenseType.REGISTRATION;
                break;
            case NOT_ACTIVATED:
                licenseType = LicenseStore.LicenseType.FREE;
                break;
            case NORMAL_ACTIVATION:
                licenseType = LicenseStore.LicenseType.PREMIUM_APP;
                break;
            case SHAREWARE:
                licenseType = LicenseStore.LicenseType.SHAREWARE;
                break;
            case LICENSE_KEY_REGULAR_PER_MONTH:
                licenseType = LicenseStore.LicenseType.REGISTRATION_REGULAR_MONTH;
                break;
            case LICENSE_KEY_REGULAR_PER_YEAR:
                licenseType = LicenseStore.LicenseType.REGISTRATION_REGULAR_YEAR;
                break;
            default:
                licenseType = null;
                break;
        }
        return licenseType;
    }

    /**
     * Local-to-server direction, defaulting to NORMAL_ACTIVATION for PREMIUM_APP, KT_APP_FREE,
     * PREMIUM_KIOSK and PREMIUM_CLOSE_NETWORK. For example, PREMIUM_LOCAL_LICENSE maps to
     * LICENSE_KEY, which maps back to REGISTRATION, and ONE_YEAR comes back as PREMIUM_APP.
     */
    public static ActivationType get(LicenseStore.LicenseType licenseType)
    {
        ActivationType activationType = ActivationType.NORMAL_ACTIVATION;
        switch (licenseType)
        {
            case REGISTRATION:
            case PREMIUM_LOCAL_LICENSE:
                activationType = ActivationType.LICENSE_KEY;
                break;
            case FREE:
                activationType = ActivationType.NOT_ACTIVATED;
                break;
            case ONE_YEAR:
                activationType = ActivationType.NORMAL_ACTIVATION;
                break;
            case REGULAR_MONTH:
                activationType = ActivationType.REGULAR_PER_MONTH;
                break;
            case REGULAR_YEAR:
                activationType = ActivationType.REGULAR_PER_YEAR;
                break;
            case SHAREWARE:
                activationType = ActivationType.SHAREWARE;
                break;
            case REGISTRATION_REGULAR_MONTH:
                activationType = ActivationType.LICENSE_KEY_REGULAR_PER_MONTH;
                break;
            case REGISTRATION_REGULAR_YEAR:
                activationType = ActivationType.LICENSE_KEY_REGULAR_PER_YEAR;
                break;
            default:
                activationType = ActivationType.NORMAL_ACTIVATION;
                break;
        }
        return activationType;
    }
}
