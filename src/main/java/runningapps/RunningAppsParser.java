package runningapps;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The packages that have a running process or service, as the activity manager reports them.
 * parse() reads them; getRunningPackages() gives the installed ones among them.
 */
public final class RunningAppsParser {
    private final Context context;
    private final Set<String> packageNames = new LinkedHashSet<>();

    public RunningAppsParser(Context context) {
        this.context = context;
    }

    public RunningAppsParser parse() {
        packageNames.clear();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return this;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pkgList != null) {
                    Collections.addAll(packageNames, process.pkgList);
                }
            }
        }
        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo service : services) {
                if (service.service != null) {
                    packageNames.add(service.service.getPackageName());
                }
            }
        }
        return this;
    }

    public List<PackageInfo> getRunningPackages() {
        List<PackageInfo> packages = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : packageNames) {
            try {
                packages.add(packageManager.getPackageInfo(packageName, 0));
            } catch (PackageManager.NameNotFoundException e) {
                // A package removed since it was listed is left out.
            }
        }
        return packages;
    }
}
