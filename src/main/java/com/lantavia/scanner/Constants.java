/*
 * Collects the shared constant values for the scanner: intent extra names, the scan protocol
 * version, short JSON keys for app reports, manifest tag and attribute names, and integer codes
 * for scan types, file types, media states, progress and file statuses. The nested classes only
 * group values, and none holds state or logic.
 */
package com.lantavia.scanner;

/**
 * Constants used by the scanner.
 *
 */
public class Constants {

    public static final String FILE_PATH_FIELD = "filePath";
    public static final String PACKAGE_NAME_FIELD = "packageName";
    //protocol version for scanning
    public static final int SCANNING_PROTOCOL_VERSION = 200;

    public static final class IntentExtras{

        public static final String PERMANENT_FOREGROUND_NOTIF_SOURCE = "permanent_foreground_notification";
        public static final String SOURCE_FIELD = "source";

    }
    /**
     * A class that contains the {@link String} keys used when building a json
     *
     */
    public static final class AMC_JSON {
        /**
         * Several keys share a value: VERSION_CODE and CERT_SHA1 are both "c", MANIFEST and
         * APK_MD5 are both "m", APPLICATION and ACTIVITIES are both "a", and PACKAGE_NAME and
         * PROVIDERS are both "p". Each pair can only be told apart in separate JSONObjects,
         * because putting both into one object keeps only the later value.
         */
        public static final String DEVICE_ID = "d";
        public static final String PROTOCOL_VERSION = "v";
        public static final String APPLICATION = "a";
        public static final String PACKAGE_NAME = "p";
        public static final String VERSION_CODE = "c";
        public static final String VERSION_NAME = "n";
        public static final String CERT_SHA1 = "c";
        public static final String MANIFEST = "m";
        public static final String ACTIONS = "actions";
        public static final String ACTIVITIES = "a";
        public static final String SERVICES = "s";
        public static final String PROVIDERS = "p";
        public static final String RECEIVERS = "r";
        public static final String PROCESS = "process";
        public static final String NAME = "name";
        public static final String FILE_LOCATION = "l";
        public static final String INSTALL_SOURCE = "is";
        public static final String INSTALL_TIME = "it";
        public static final String UPDATE_TIME = "ut";
        public static final String USES_PERMISSION = "u";
        public static final String APK_MD5 = "m";
        public static final String HASHES = "h";
        public static final String APP_BUNDLE_ID = "bid";
        public static final String SPLIT_COUNT = "bsc";
        public static final String TM = "tm";
    }

    /**
     * A class that contains the {@link String} names of manifest elements and attributes
     *
     */
    public static final class MANIFEST_INFO {
    /**
     * These strings match the element and attribute names of an Android manifest, with ANDROID as
     * the namespace prefix, so they must stay spelled exactly as the manifest format spells them.
     */
    public static final String MANIFEST = "manifest";
    public static final String PACKAGE = "package";
    public static final String ANDROID = "android";
    public static final String VERSION_NAME = "versionName";
    public static final String VERSION_CODE = "versionCode";
    public static final String TARGET_SDK_VERSION = "targetSdkVersion";
    public static final String MIN_SDK_VERSION = "minSdkVersion";
    public static final String USES_SDK = "uses-sdk";
    public static final String APPLICATION = "application";
    public static final String ACTIVITY = "activity";
    public static final String ACTIVITY_ALIAS = "activity-alias";
    public static final String TARGET_ACTIVITY = "targetActivity";
    public static final String NAME = "name";
    public static final String PROCESS = "process";
    public static final String PROVIDER = "provider";
    public static final String RECEIVER = "receiver";
    public static final String SERVICE = "service";
    public static final String ACTION = "action";
    public static final String USES_PERMISSION = "uses-permission";
}

    /**
     * A class containing the int constants that define the types of scans
     */
    public static final class SCAN_TYPE {
        /**
         * Codes run from 1 to 7 with no gaps and no shared values, so each one can be a separate
         * switch case.
         */
        public static final int ONE_PACKAGE_SCAN = 1;
        public static final int ONE_FILE_PATH_SCAN = 2;
        public static final int INSTALLED_APPS_SCAN = 3;
        public static final int STORAGE_SCAN = 4;
        public static final int ALL_SCAN = 5;
        public static final int SCAN_LIST_PACKAGES = 6;
        public static final int DOWNLOAD_SCAN = 7;
    }

    /**
     * A class containing the int constants that define the types of scanned files
     */
    public static final class FILE_TYPE {

        /**
         * File type codes start at 0, unlike SCAN_TYPE, which starts at 1.
         */
        public static final int INSTALLED_APP = 0;
        public static final int STORAGE_APP = 1;
        public static final int DOWNLOADED_APK = 2;
    }

    public static final class MEDIA_STATE {
        /**
         * Media state codes run from 1 to 3, and 0 is not assigned.
         */
        public static final int MEDIA_READ_ONLY = 1;
        public static final int MEDIA_READ_WRITE = 2;
        public static final int MEDIA_UNAVAILABLE = 3;
    }

    public static final class PROGRESS_VALUE {
        public static final int DEFAULT_COUNT_ON_PROGRESS = 5;
        public static final float UNKNOWN_PROGRESS = -1f;
    }

    public static final class FILE_STATUS {
        /**
         * Status codes are not contiguous: 0 to 4 cover clean and the detection kinds, MORE_DATA
         * is 100 and ERROR is 255. A range check such as result > 0 would therefore also catch
         * MORE_DATA and ERROR. ResultInfo.result defaults to -1, which matches none of them.
         */
        public static final int CLEAN = 0;
        public static final int INFECTED = 1;
        public static final int MORE_DATA = 100;
        public static final int AGGRESSIVE_ADWARE = 2;
        public static final int ADWARE = 3;
        public static final int PUA = 4;
        public static final int ERROR = 255;
    }
}
