/*
 * Holds one process-wide LicenseStore, created lazily under the class lock; once it exists, the
 * context passed on later calls is ignored.
 */
package app.license4;

import android.content.Context;

public class LicenseProvider
{
    public static LicenseStore license;

    public static LicenseStore getLicense(Context context)
    {
        if (license == null)
		{
			synchronized (LicenseProvider.class)
			{
                if (license == null)
				{
					license = new LicenseStore(context);
					license.initFields();
				}
			}
		}
		return license;
	}
}
