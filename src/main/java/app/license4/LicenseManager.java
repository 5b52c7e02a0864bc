/*
 * Builds a fresh LicenseUpdater per call, wiring in the context, an HTTP client and the shared
 * store from LicenseProvider; the one-argument form takes its client from ConnectorFactory.
 */
package app.license4;

import android.content.Context;

import dbupdate.ConnectorFactory;
import net.rentarex.BaseHttpClient;

public abstract class LicenseManager
{
    public static LicenseUpdater getInstance(Context context, BaseHttpClient helper)
            throws Exception
    {
        LicenseUpdater ret = new LicenseUpdater();
        ret.context = context;
        ret.helper = helper;
        ret.license = LicenseProvider.getLicense(ret.getContext());
        return ret;
    }

    public static LicenseUpdater getInstance(Context context)
            throws Exception
    {
        return getInstance(context, ConnectorFactory.getConnector(context));
    }

}
