/*
 * Answers permission and special-access questions for this or another app, and opens the matching
 * settings screens. Version checks short-circuit to true before platform APIs that the current
 * release may lack. getGrantedPermissions reads granted flags from PackageInfo and feeds two group
 * lookups. The synchronous one scans every platform permission group. The API 31 one keeps only
 * dangerous permissions, resolves their groups through PermissionGroupResolver callbacks, and
 * reports one set once all have answered. Settings screens are launched through startActivity,
 * which logs the call and skips a null intent.
 */
package app.util4;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import com.safedk.android.utils.Logger;

import app.log.Logger2;
import app.pm.PermissionGroupResolver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public abstract class PermissionUtils {
    public static boolean canDrawOverlays(Context context) {
        if (!isMarshmallow()) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    public static boolean canWriteSettings(Context context) {
        if (!VersionChecks.isOverMashmallow()) {
            return true;
        }
        return Settings.System.canWrite(context);
    }

    /**
     * Returns each platform group holding at least one granted permission of the package. When
     * nothing is granted, the group scan is skipped and the set is empty.
     */
    public static Set<PermissionGroupInfo> getGrantedPermissionGroups(Context context, String packageName) {
        List<String> grantedPermissions = getGrantedPermissions(context, packageName);
        HashSet hashSet = new HashSet();
        if (!grantedPermissions.isEmpty()) {
            PackageManager packageManager = context.getPackageManager();
            Iterator it = packageManager.getAllPermissionGroups(0).iterator();
            while (it.hasNext()) {
                PermissionGroupInfo permissionGroupInfo = (PermissionGroupInfo) it.next();
                try {
                    // Flag 128 is PackageManager.GET_META_DATA. A group that can't be queried is
                    // skipped.
                    Iterator it2 = packageManager.queryPermissionsByGroup(permissionGroupInfo.name, 128).iterator();
                    while (it2.hasNext()) {
                        if (grantedPermissions.contains(((PermissionInfo) it2.next()).name)) {
                            // The same group object is added once, even when several of its
                            // permissions are granted.
                            hashSet.add(permissionGroupInfo);
                        }
                    }
                } catch (PackageManager.NameNotFoundException unused) {
                }
            }
        }
        return hashSet;
    }

    @RequiresApi(api = 31)
    public static void getGrantedPermissionGroupsOverS(Context context, String packageName, Consumer<Set<PermissionGroupInfo>> consumer) {
        List<String> grantedPermissions = getGrantedPermissions(context, packageName);
        List<PermissionInfo> permissionInfo = getPermissionInfo(context, grantedPermissions);
        // With nothing granted, consumer gets an empty set at once, before this method returns.
        if (grantedPermissions.isEmpty()) {
            consumer.accept(Collections.emptySet());
            return;
        }
        HashSet hashSet = new HashSet();
        Iterator<PermissionInfo> it = permissionInfo.iterator();
        while (it.hasNext()) {
            PermissionInfo next = it.next();
            // Protection level 1 is PermissionInfo.PROTECTION_DANGEROUS. Only dangerous
            // permissions are resolved to groups.
            if (next.getProtection() == 1) {
                hashSet.add(next);
            }
        }
        if (hashSet.isEmpty()) {
            consumer.accept(Collections.emptySet());
            return;
        }
        final PackageManager packageManager = context.getPackageManager();
        // Collects the group names of all lookups and reports the group infos once every lookup has answered
        Consumer<String> consumer2 = new Consumer<String>() {
            int count = 0;
            final int size;
            final HashSet<PermissionGroupInfo> permissionGroupInfos = new HashSet<>();
            final HashSet<String> names = new HashSet<>();

            {
                // size is fixed to the number of dangerous permissions and count rises on every
                // callback. A null group still counts, so a permission without a group still moves
                // toward completion. For example, with 3 permissions and callbacks "A", null, "A",
                // count reaches 3, names is {A}, and one group info is reported.
                this.size = hashSet.size();
            }

            @Override
            public void accept(String groupName) {
                this.count++;
                if (groupName != null) {
                    this.names.add(groupName);
                }
                if (this.size == this.count) {
                    Iterator<String> it2 = this.names.iterator();
                    while (it2.hasNext()) {
                        String name = it2.next();
                        try {
                            // A group name the package manager doesn't know is logged and left out
                            // of the result.
                            this.permissionGroupInfos.add(packageManager.getPermissionGroupInfo(name, 128));
                        } catch (PackageManager.NameNotFoundException e) {
                            Logger2.exception(e);
                        }
                    }
                    consumer.accept(this.permissionGroupInfos);
                }
            }
        };
        Iterator it2 = hashSet.iterator();
        while (it2.hasNext()) {
            String name = ((PermissionInfo) it2.next()).name;
            Executor executor = AsyncTask.SERIAL_EXECUTOR;
            // Every dangerous permission name is handed to the resolver with the shared counter.
            // consumer fires only when the resolver has called consumer2 once per name.
            PermissionGroupResolver.getGroupOfPlatformPermission(packageManager, name, consumer2);
        }
    }

    public static List<String> getGrantedPermissions(Context context, String packageName) {
        ArrayList arrayList = new ArrayList();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            int i = 0;
            while (true) {
                String[] requestedPermissions = packageInfo.requestedPermissions;
                if (i >= requestedPermissions.length) {
                    break;
                }
                // requestedPermissions and requestedPermissionsFlags are parallel arrays, and bit
                // 2 is PackageInfo.REQUESTED_PERMISSION_GRANTED. A package that requests nothing
                // has a null array, which raises the NullPointerException caught below, as an
                // unknown package does. Either way an empty list is returned.
                if ((packageInfo.requestedPermissionsFlags[i] & 2) != 0) {
                    arrayList.add(requestedPermissions[i]);
                }
                i++;
            }
        } catch (PackageManager.NameNotFoundException | NullPointerException unused) {
        }
        return arrayList;
    }

    public static Set<String> getPermissionGroupNames(Context context, String packageName) {
        HashSet hashSet = new HashSet();
        try {
            // A null requestedPermissions array throws here, and the exception is logged, so the
            // result is an empty set.
            HashSet requestedPermissions = new HashSet(Arrays.asList(context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions));
            PackageManager packageManager = context.getPackageManager();
            Iterator it = packageManager.getAllPermissionGroups(0).iterator();
            while (it.hasNext()) {
                PermissionGroupInfo permissionGroupInfo = (PermissionGroupInfo) it.next();
                try {
                    Iterator it2 = packageManager.queryPermissionsByGroup(permissionGroupInfo.name, 128).iterator();
                    while (it2.hasNext()) {
                        if (requestedPermissions.contains(((PermissionInfo) it2.next()).name)) {
                            // Unlike getGrantedPermissionGroups, this matches requested
                            // permissions whether granted or not, and collects group names.
                            hashSet.add(permissionGroupInfo.name);
                        }
                    }
                } catch (PackageManager.NameNotFoundException unused) {
                }
            }
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            Logger2.exception(e);
        }
        return hashSet;
    }

    public static List<PermissionInfo> getPermissionInfo(Context context, List<String> list) {
        PackageManager packageManager = context.getPackageManager();
        ArrayList arrayList = new ArrayList();
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            try {
                // A name without permission info is logged and dropped, so the result can be
                // shorter than the input and its indexes need not line up with it.
                arrayList.add(packageManager.getPermissionInfo(it.next(), 128));
            } catch (PackageManager.NameNotFoundException e) {
                Logger2.exception(e);
            }
        }
        return arrayList;
    }

    public static boolean hasSelfPermission(Activity activity, String[] permissions) {
        if (!isMarshmallow()) {
            return true;
        }
        for (String permission : permissions) {
            // A result other than 0 (PERMISSION_GRANTED) stops the loop at the first denial. An
            // empty array gives true.
            if (activity.checkSelfPermission(permission) != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAccessibilityEnabled(Context context, String serviceName, int feedbackType) {
        // feedbackType filters the enabled services, and each service's class name is compared
        // with serviceName.
        for (AccessibilityServiceInfo accessibilityServiceInfo : ((AccessibilityManager) context.getSystemService("accessibility")).getEnabledAccessibilityServiceList(feedbackType)) {
            if (accessibilityServiceInfo.getResolveInfo().serviceInfo.name.equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always true, so every check built on it calls the runtime permission API.
     */
    public static boolean isMarshmallow() {
        return true;
    }

    public static boolean isNotificationPolicyAccessGranted(Context context) {
        if (!VersionChecks.isOverMashmallow()) {
            return true;
        }
        return ((NotificationManager) context.getSystemService("notification")).isNotificationPolicyAccessGranted();
    }

    public static boolean isOverQAndCanNotDrawOverlay(Context context) {
        // True only on Q or later when overlay access is missing.
        return VersionChecks.isOverQ() && !canDrawOverlays(context);
    }

    public static boolean isUsageStatsAvailable() {
        return VersionChecks.isOverLollipopMR1();
    }

    public static boolean isUsageStatsEnabled(Context context) {
        // Mode 0 is AppOpsManager.MODE_ALLOWED, so any other mode, default included, counts as not
        // enabled.
        return VersionChecks.isOverLollipopMR1() && ((AppOpsManager) context.getSystemService("appops")).checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), context.getPackageName()) == 0;
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            // True as soon as any permission needs a rationale. An empty argument list gives
            // false.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static void showAccessibilitySetting(Context context) {
        Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(context, intent);
    }

    public static void showDrawOverlaySetting(Context context) {
        // The package: URI points the overlay settings screen at this app's own entry.
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(context, intent);
    }

    public static boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            // 0 is PERMISSION_GRANTED. An empty result array counts as all granted.
            if (result != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasSelfPermission(Activity activity, String permission) {
        return !isMarshmallow() || activity.checkSelfPermission(permission) == 0;
    }

    public static boolean hasSelfPermission(Context context, String[] permissions) {
        if (!isMarshmallow()) {
            return true;
        }
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasSelfPermission(Context context, String permission) {
        return !isMarshmallow() || context.checkSelfPermission(permission) == 0;
    }

    public static void startActivity(Context context, Intent intent) {
        // The log line is written before the null check, so a null intent is logged too.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
