/*
 * Static helpers for the scanner. They keep a per-scan result cache under filesDir/scanresults:
 * writeResultsToFile writes a list, readResultsFromFile returns it once and deletes it, and
 * clearResultFiles empties the folder. Other helpers find mounted storage by filtering
 * /proc/mounts, look up installed packages, check storage permission, battery, Wi-Fi and metered
 * networks, and build the foreground notification. The class holds no state, and the private
 * constructor prevents instances.
 */
package com.lantavia.scanner;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import text.StringFormatter;

import com.bd.android.shared.BDHashing;
import com.bd.android.shared.BDUtils;
import com.bd.android.shared.notifications.NotificationsUtils;
import com.lantavia.antimalware.sdk.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.StringTokenizer;

public class Utils {

    private static final String TAG = "Utils";

    private Utils() {
    }

    /**
     * Deletes only the files directly inside the folder and keeps the folder. A null listFiles
     * result, for example on an I/O error, deletes nothing, and failed deletes are ignored.
     */
    public static void clearResultFiles(Context context) {
        String fPath = context.getFilesDir().getPath() + File.separator + "scanresults";
        File dir = new File(fPath);
        if (dir.exists()) {
            if (dir.listFiles() != null) {
                for (File file : dir.listFiles()) {
                    //noinspection ResultOfMethodCallIgnored
                    file.delete();
                }
            }
        }
    }

    /**
     * Returns the package names of apps without FLAG_SYSTEM.
     */
    public static ArrayList<String> getAllInstalledApplications(Context context) {
        ArrayList<String> list = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> apps = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo info : apps) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            list.add(info.packageName);
        }
        return list;
    }

    /**
     * Returns a set without duplicates that always holds the primary external storage path. Every
     * other /proc/mounts entry must pass the filters in order. For example,
     * "/dev/block/vold/public:179,1 /mnt/media_rw/1234-ABCD vfat" is kept if the folder exists,
     * while "/dev/fuse /storage/emulated fuse" is dropped by the blacklist and a tmpfs entry is
     * dropped as virtual.
     */
    @NonNull
    public static Collection<String> getAllMountedPaths() {
        HashSet<String> paths = new HashSet<>();

        // Prefill with data from getExternalStorageDirectory which should return primary storage
        paths.add(Environment.getExternalStorageDirectory().getPath());

        List<String> acceptedFilesystems = Arrays.asList(
                "vfat",
                "exfat",
                "sdcardfs",
                "fuse",
                "ntfs",
                "fat32",
                "ext3",
                "ext4",
                "esdfs");
        List<String> virtualFileSystems = Arrays.asList("tmpfs");
        String[] acceptedPrefixes = {"/mnt",
                                     "/Removable",
                                     "/storage"};
        String[] blacklistedPrefixes = {"/mnt/secure",
                                        "/mnt/shell",
                                        "/mnt/asec",
                                        "/mnt/obb",
                                        "/mnt/media_rw/extSdCard",
                                        "/mnt/media_rw/sdcard",
                                        "/storage/emulated"};
        String[] acceptedDevices = {"/dev/block/vold",
                                    "/dev/fuse",
                                    "/mnt/media_rw"};

        // Each line is split on spaces into device, mount point and filesystem type; the remaining
        // fields are not read.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/mounts"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                StringTokenizer st = new StringTokenizer(line, " ");
                String device = st.nextToken();
                String path = st.nextToken();
                String fsType = st.nextToken();
                // The primary path was added up front, so its own mounts entry is skipped here.
                if (paths.contains(path)) {
                    // Already added, no need to process it again
                    continue;
                }
                if (virtualFileSystems.contains(fsType)) {
                    // This is just a virtual FS, no need to process
                    continue;
                }
                if (startsWithAnyOf(blacklistedPrefixes, path)) {
                    // This is a path we are not interested in
                    continue;
                }
                if (!startsWithAnyOf(acceptedDevices, device)) {
                    // Unknown device, not going to add it
                    continue;
                }
                // An entry is kept if either its filesystem type is listed or its path is under an
                // accepted prefix, so an unlisted type mounted under /storage still passes.
                if (!(acceptedFilesystems.contains(fsType) || startsWithAnyOf(acceptedPrefixes,
                                                                              path))) {
                    continue;
                }

                File mountPoint = new File(path);
                // Mount points that do not exist as files are left out.
                if (mountPoint.exists()) {
                    paths.add(mountPoint.getPath());
                }
            }
        } catch (IOException e) {
            // A read failure returns whatever was collected so far, which always includes the
            // primary path.
            return paths;
        }
        return paths;
    }

    /**
     * Null when getPackageInfo finds nothing; a non-null result always has applicationInfo set, so
     * the sourceDir read cannot hit null.
     */
    public static String getApkPathFromPackageName(Context context, String packageName) {
        String apkpath = null;
        final PackageInfo pinfo = getPackageInfo(context, packageName);
        if (pinfo != null) {
            apkpath = pinfo.applicationInfo.sourceDir;
        }

        return apkpath;
    }

    /**
     * Maps the external storage state to plain codes: 2 when mounted, 1 when mounted read-only, 3
     * for every other state.
     */
    public static int getMediaAccess() {

        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return 2;
        }else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return 1;
        }
        return 3;
    }

    /**
     * Returns null for a null argument, a missing PackageManager, an unknown package (which is
     * logged) or a result without applicationInfo. Callers only need one null check.
     */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        if ((context == null) || (packageName == null)) {
            return null;
        }

        final PackageInfo pInfo;
        try {
            final PackageManager pm = context.getPackageManager();
            if (pm == null) {
                return null;
            }

            pInfo = pm.getPackageInfo(packageName, 0);
            if ((pInfo == null) || (pInfo.applicationInfo == null)) {
                return null;
            }
            return pInfo;
        } catch (PackageManager.NameNotFoundException e) {
            BDUtils.logDebugError(TAG, "getApkPathFromPackageName(..) - " + Log.getStackTraceString(e));
        }

        return null;
    }

    /**
     * The icon color stays 0 unless the resource flag enables it. The request code is a fixed hash
     * of the source string, so every call addresses the same PendingIntent, and
     * FLAG_UPDATE_CURRENT refreshes its extras.
     */
    public static NotificationCompat.Builder getPermanentNotificationBuilder(Context context){

        int colorizedNotifColor = 0;
        if (context.getResources().getBoolean(R.bool.IS_NOTIF_COLORIZED)) {
            colorizedNotifColor = R.color.notification_icon_color;
        }

        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.putExtra("source", "permanent_foreground_notification");

        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                                                                BDHashing.hash_String(
                                                                        "permanent_foreground_notification"
                                                                ),
                                                                intent,
                                     PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = NotificationsUtils.getForegroundServicesNotification(context, colorizedNotifColor);
        builder.setContentIntent(pendingIntent);

        return builder;
    }

    /**
     * Below Android R both the read and write storage runtime permissions must be granted; from R
     * on only all-files access counts.
     */
    public static boolean hasStoragePermission(Context context){
        // Android R new policies requires different handling for media permissions
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                   && (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        } else {
            return Environment.isExternalStorageManager();
        }
    }

    /**
     * True only when the package manager returns info for the name; null inputs and unknown
     * packages give false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        boolean installed = false;
        if (context != null && packageName != null) {
            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo pInfo = pm.getPackageInfo(packageName, 0);
                if (pInfo != null) {
                    installed = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
        }
        return installed;
    }

    /**
     * Registering a null receiver only returns the current sticky ACTION_BATTERY_CHANGED intent,
     * so no receiver is left registered.
     */
    public static boolean isBatteryCharged(Context context) {
        Intent batteryIntent = ContextCompat.registerReceiver(context,
                                                              null,
                                                              new IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                                ContextCompat.RECEIVER_NOT_EXPORTED);
        if (batteryIntent == null) {
            return false;
        }

        int rawlevel = batteryIntent.getIntExtra("level", -1);
        int scale = batteryIntent.getIntExtra("scale", -1);
        BDUtils.logDebugDebug("KATASTIF", "BATTERY LEVEl: rawlevel:" + rawlevel + " scale: " + scale);
        // The charge must be strictly above half the scale. With level 60 and scale 100 the
        // threshold is 50, so the result is true; level 50 gives false. Missing extras give -1
        // against a threshold of 0, so the result is false.
        return rawlevel > ((scale * 50) / 100);
    }

    /**
     * An unknown state, meaning no context or no ConnectivityManager, counts as metered.
     */
    public static boolean isNetworkNotMetered(@Nullable Context context) {

        if (context == null) {
            return false;
        }

        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager == null) {
            return false;
        }

        return !connManager.isActiveNetworkMetered();
    }

    /**
     * Checks every network, not only the active one, so a connected Wi-Fi counts even when another
     * network carries traffic.
     */
    public static boolean isWifiConnected(@Nullable Context context) {

        if (context == null) { return false; }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }

        final Network[] networks = connectivityManager.getAllNetworks();
        if (networks == null) {
            return false;
        }

        //noinspection ConstantConditions
        for (final Network network : networks) {
            if (network == null) {
                continue;
            }
            final NetworkInfo ni = connectivityManager.getNetworkInfo(network);
            // noinspection ConstantConditions
            if ((ni != null) &&
                (ni.getType() == ConnectivityManager.TYPE_WIFI) &&
                ni.isConnected()) {
                return true;
            }
        }
        BDUtils.logDebugDebug("KATASTIF", "WIFI NOT CONNECTED");
        return false;
    }

    /**
     * Each cache file can be read only once: a successful read deletes it, so a second call for
     * the same scanId returns an empty list. A missing folder, a missing file or a read failure
     * also return an empty list.
     */
    public static ArrayList<ResultInfo> readResultsFromFile(Context context, int scanId) {
        String fPath = context.getFilesDir().getPath() + File.separator + "scanresults";
        File dir = new File(fPath);
        if (!dir.exists()) {
            return new ArrayList<>();
        }

        // Must build the same name as writeResultsToFile, or the cached results are never found.
        String scanCacheFilename = StringFormatter.buildFileName(scanId, "scan_");
        File scanCacheFile = new File(dir, scanCacheFilename);

        if (!scanCacheFile.exists()) {
            return new ArrayList<>();
        }
        try (ObjectInputStream inputstream = new ObjectInputStream(new FileInputStream(
                scanCacheFile))) {
            ArrayList<ResultInfo> results = (ArrayList<ResultInfo>) inputstream.readObject();
            //noinspection ResultOfMethodCallIgnored
            scanCacheFile.delete();
            return results;
        } catch (IOException e) {
            return new ArrayList<>();
        } catch (ClassNotFoundException ee) {
            if (BDUtils.isVerboseLoggingEnabled()) {
                ee.printStackTrace();
            }
            return new ArrayList<>();
        }
    }

    /**
     * Returns true at the first matching prefix; an empty array gives false.
     */
    private static boolean startsWithAnyOf(@NonNull String[] acceptedPrefixes,
                                           @NonNull String path) {
        for (String prefix : acceptedPrefixes) {
            if (path.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the cache folder when needed and overwrites any earlier file for the same scanId.
     * Write errors are swallowed, so a later read simply returns an empty list.
     */
    public static void writeResultsToFile(Context context, int scanId, ArrayList<ResultInfo> results) {
        String fPath = context.getFilesDir().getPath() + File.separator + "scanresults";
        File dir = new File(fPath);
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        String scanCacheFilename = StringFormatter.buildFileName(scanId, "scan_");
        File scanCacheFile = new File(dir, scanCacheFilename);

        try (ObjectOutputStream outputstream = new ObjectOutputStream(new FileOutputStream(scanCacheFile))) {
            outputstream.writeObject(results);
        } catch (IOException e) {
            if (BDUtils.isVerboseLoggingEnabled()) {
                e.printStackTrace();
            }
        }
    }
}
