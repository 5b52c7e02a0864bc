/*
 * Integer constants shared by the scanner: step results, per-item verdicts, license states taken
 * from the shared LicenseStatus, and negative error codes for failed scans.
 */
package com.lantavia.scanner;

import com.bd.android.shared.LicenseStatus;

/**
 * This is a class which contains:
 * - STATUS values (possible status of a scanned item)
 * - SCAN_ERROR values, which define possible errors that may occur during scanning
 */

public final class ScanStatus {

    /**
     * Step results use -1 for skipped and 0 for done; E_UNKNOWN at -1000 lies outside the -300
     * range used by SCAN_ERROR.
     */
    public static final int SCAN_STEP_SKIP = -1;
    public static final int SCAN_STEP_DONE = 0;
    public static final int E_UNKNOWN      = -1000;

    /**
     * Each verdict other than clean uses its own bit (1, 2, 4, 8), so any one of them can be
     * tested with a bitwise AND.
     */
    public static final class STATUS {
        // scan status
        public static final int S_CLEAN = 0x0;
        public static final int S_INFECTED = 0x1;
        public static final int S_ADWARE = 0x4;
        public static final int S_AGGRESSIVE_ADWARE = 0x2;
        public static final int S_PUA = 0x8;
    }

    /**
     * Empty subclass that makes the static members of LicenseStatus.LICENSE_STATUS reachable
     * through ScanStatus.
     */
    public static final class LICENSE_STATUS extends LicenseStatus.LICENSE_STATUS {};

    /**
     * Every code here is negative, so none can be confused with the non-negative STATUS verdicts.
     */
    public static final class SCAN_ERROR {
        public static final int E_INVALID_INPUT_PARAMETER = -300;
        public static final int E_NO_SUCH_PACKAGE_INSTALLED = -301;
        public static final int E_CAN_NOT_PARSE_PACKAGE = -302;
        public static final int E_INTERNAL_PARSING_ERROR = -303;

        public static final int E_NOT_A_FILE = -304;
        public static final int E_INVALID_PATH = -305;
        public static final int E_CANNOT_PARSE_DIR = -306;
        public static final int E_INVALID_SERVER_ANSWER_FORMAT = -307;
        public static final int E_SCAN_STOPPED = -308;

        public static final int E_SCAN_NOT_INITIALIZED_CORRECTLY = -309;
        public static final int E_MEDIA_STORAGE_UNAVAILABLE = -310;
        public static final int E_CACHE_WRITE_ERROR = -312;
        public static final int E_DATABASE_INIT_ERROR = -317;
        public static final int E_NOT_SCANNED = -315;
        public static final int E_MALFORMED_SCAN_RESULT = -316;

        public static final int E_INTERNAL_OPERATING_SYSTEM_GET_INSTALLED_APPS = -319;
        public static final int E_STORAGE_PERM_NOT_GRANTED = -318;
    }
}
