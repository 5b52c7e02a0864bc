/*
 * Background thread that runs one forced server check; ServerLicenseChecker starts it when a
 * license period is stored and the last check is over eight hours old or in the future.
 */
package app.license4;

import android.content.Context;

public final class LicenseRecheckThread extends Thread
{
    public final ServerLicenseChecker checker;
    public final Context context;

    public LicenseRecheckThread(ServerLicenseChecker checker, Context context)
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
