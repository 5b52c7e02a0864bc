/*
 * Background thread that runs one forced server check; ServerLicenseChecker starts it when no
 * license period is stored and the last check is over five minutes old.
 */
package app.license4;

import android.content.Context;

public final class LicenseCheckThread extends Thread
{
    public final ServerLicenseChecker checker;
    public final Context context;

    public LicenseCheckThread(ServerLicenseChecker checker, Context context)
    {
        super();
        this.checker = checker;
        this.context = context;
    }

    @Override
    public void run()
    {
        this.checker.forceLicenseCheck(this.context);
    }
}
