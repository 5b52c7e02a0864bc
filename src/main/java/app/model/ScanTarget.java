package app.model;

import android.content.pm.ApplicationInfo;

/**
 * One item handed to the scan engines: an installed app (path, package name and application
 * info) or a file on storage (path only, with a package name once it is read from the APK).
 */
public class ScanTarget {
    public final String path;
    public String packName;
    public final ApplicationInfo applicationInfo;
    public boolean app;
    public byte[] dexInfo;

    /** A file on storage. */
    public ScanTarget(String path) {
        this(path, null, null);
    }

    /** An installed app. */
    public ScanTarget(String path, String packName, ApplicationInfo applicationInfo) {
        this.path = path;
        this.packName = packName;
        this.applicationInfo = applicationInfo;
        this.app = packName != null;
    }

    public String getPath() {
        return path;
    }

    public String getPackName() {
        return packName;
    }

    /** A package name read from the file makes the file an app. */
    public void setPackName(String packName) {
        this.packName = packName;
        this.app = true;
    }

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public boolean isApp() {
        return app;
    }

    public void setApp(boolean app) {
        this.app = app;
    }

    /** Only targets built from an installed package carry application info. */
    public boolean isInstalledApp() {
        return applicationInfo != null;
    }

    public byte[] getDexInfo() {
        return dexInfo;
    }

    public void setDexInfo(byte[] dexInfo) {
        this.dexInfo = dexInfo;
    }
}
