/*
 * Answers Android API-level questions for the rest of the package. The methods named for releases
 * up to N return fixed values without reading the device, so isOverN is always true and
 * isUnderMashmallow always false. The later ones compare Build.VERSION.SDK_INT with the named
 * version code.
 */
package app.util4;

import android.os.Build;

public class VersionChecks {

    /**
     * Fixed false, independent of the device's API level.
     */
    public static boolean isMashmallow() {
        return false;
    }

    public static boolean isOverJellyBean() {
        return true;
    }

    public static boolean isOverKitkat() {
        return true;
    }

    public static boolean isOverKitkatWatch() {
        return true;
    }

    public static boolean isOverLollipop() {
        return true;
    }

    public static boolean isOverLollipopMR1() {
        return true;
    }

    public static boolean isOverMashmallow() {
        return true;
    }

    /**
     * Fixed answer: callers gated on it, such as the pid lookups in PackageUtils, always take the
     * N-or-later branch.
     */
    public static boolean isOverN() {
        return true;
    }

    public static boolean isOverO() {
        // The Over checks are inclusive (>=), so on API 26 isOverO is already true.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isOverP() {
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isOverQ() {
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isOverR() {
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isOverS() {
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isOverT() {
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isOverU() {
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isOverV() {
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isUnderKitkat() {
        return false;
    }

    public static boolean isUnderMashmallow() {
        return false;
    }

    public static boolean isUnderQ() {
        // The Under checks are strict (<), so each is the negation of the matching Over check: on
        // API 29 isUnderQ is false while isOverQ is true.
        if( Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isUnderR() {
        if( Build.VERSION.SDK_INT < Build.VERSION_CODES.R ) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isUnderV() {
        // On API 34, isUnderV is true and isOverU is also true.
        if( Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM ) {
            return true;
        } else {
            return false;
        }
    }
}
