package browser;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dorvira.alyac.MainApplication;

/**
 * Which browsers the memory cleaner keeps off its running-app list: Chrome when it is the
 * device's default browser, so that cleaning does not end the browser the user works in.
 */
public enum BrowserFilter {
    INSTANCE;

    public static final String CHROME_PACKAGE = "com.android.chrome";

    public boolean isFilterChromeTarget() {
        PackageManager packageManager = MainApplication.getInstance().getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && info.activityInfo != null && CHROME_PACKAGE.equals(info.activityInfo.packageName);
    }
}
