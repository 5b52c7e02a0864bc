/*
 * Checker used while the stored license type is FREE: it never contacts the server, returns null
 * from a forced check, echoes the caller's fallback as validity and never shows a notification.
 */
package app.license4;

import android.content.Context;

import app.activation.SubscriptionInfo;

public final class FreeLicenseChecker implements LicenseChecker
{
    public FreeLicenseChecker()
    {
    }

    @Override
    public SubscriptionInfo forceLicenseCheck(Context context)
    {
        return null;
    }

    @Override
    public boolean trueIfLicenseValid(Context context, boolean fallback)
    {
        return fallback;
    }

    @Override
    public boolean tryShowLicenseNotification(Context context)
    {
        return false;
    }
}
