/*
 * Contract shared by the free and server checkers, which LicenseStore delegates to: force a server
 * check, report validity with a caller-supplied fallback, and decide on a notification.
 */
package app.license4;

import android.content.Context;

import app.activation.SubscriptionInfo;

public abstract interface LicenseChecker {
    public abstract SubscriptionInfo forceLicenseCheck(Context context);

    public abstract boolean trueIfLicenseValid(Context context, boolean fallback);

    public abstract boolean tryShowLicenseNotification(Context context);

}
