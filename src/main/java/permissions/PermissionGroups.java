/*
 * Builds the permission arrays once, when the class loads, choosing the version-dependent contents
 * from VersionChecks at that moment. Several groups are plain aliases that point to the same array
 * object, and others are built by MergeHelper.merge, which unions arrays into a new array without
 * duplicates. The order inside the static block matters: Companion is created first because later
 * lines call merge, and each alias must be assigned after the group it copies.
 */
package permissions;

import androidx.annotation.RequiresApi;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import app.util4.VersionChecks;

/**
 * Permission groups used by the permission check items.
 */

public final class PermissionGroups {
    @NotNull
    public static final String[] APP_DATA_NETWORK_USAGE;
    @NotNull
    public static final String[] CALL_LOG;
    @NotNull
    public static final String[] CONTACTS;
    @NotNull
    public static final String[] CONTACTS_WITH_ACCOUNT;
    @NotNull
    public static final String[] STORAGE;
    @NotNull
    public static final String[] ANTI_VIRUS;
    @NotNull
    public static final String[] IMAGE_PICK;
    @NotNull
    public static final String[] FILE_CLEANING;
    @NotNull
    public static final String[] PHONE;
    @NotNull
    public static final String[] WIFI;
    @RequiresApi(29)
    @NotNull
    public static final String[] WIFI_BACKGROUND;
    @NotNull
    public static final String[] SMS;
    @NotNull
    public static final String[] SPAM;
    @NotNull
    public static final String[] SELVEZA;
    @NotNull
    public static final String[] SELVEZA_EXCLUDE;
    @NotNull
    public static final String[] MESSENGER;
    @NotNull
    public static final String[] NECESSARY;
    @NotNull
    public static final String[] PREMIUM_REGISTRY;
    @NotNull
    public static final String[] POST_NOTIFICATION;
    @NotNull
    public static final String[] PHONE_READ_STATE_ONLY;
    @NotNull
    public static final String[] QSHING;
    @NotNull
    public static final String[] PHOTO_META;
    @NotNull
    public static final MergeHelper Companion;

    static {
        Companion = new MergeHelper();
        // When VersionChecks.isOverR() is true this holds only MANAGE_EXTERNAL_STORAGE, which
        // ExternalStorageEvaluator does not consult on that path anyway.
        STORAGE = VersionChecks.isOverR() ? new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"} : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        POST_NOTIFICATION = new String[]{"android.permission.POST_NOTIFICATIONS"};
        PHONE = VersionChecks.isOverP() ? new String[]{"android.permission.READ_PHONE_STATE",
                "android.permission.ANSWER_PHONE_CALLS"} : new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG", "android.permission.CALL_PHONE"};
        PHONE_READ_STATE_ONLY = new String[]{"android.permission.READ_PHONE_STATE"};
        CALL_LOG = new String[]{"android.permission.READ_CALL_LOG"};
        SMS = new String[]{"android.permission.RECEIVE_SMS", "android.permission.RECEIVE_MMS", "android.permission.READ_SMS"};
        CONTACTS = new String[]{"android.permission.READ_CONTACTS"};
        CONTACTS_WITH_ACCOUNT = new String[]{"android.permission.READ_CONTACTS", "android.permission.GET_ACCOUNTS"};
        // ANTI_VIRUS, FILE_CLEANING, IMAGE_PICK, MESSENGER and PHOTO_META all end up as the same
        // array object as STORAGE.
        ANTI_VIRUS = STORAGE;
        FILE_CLEANING = ANTI_VIRUS;
        IMAGE_PICK = FILE_CLEANING;
        WIFI = VersionChecks.isOverS() ? new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"} : new String[]{"android.permission.ACCESS_FINE_LOCATION"};
        WIFI_BACKGROUND = new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"};
        // When isOverP() is true, PHONE lacks READ_CALL_LOG, so CALL_LOG is merged in; otherwise
        // PHONE already contains it. Either way SPAM covers READ_CALL_LOG, in HashSet order.
        SPAM = VersionChecks.isOverP() ? Companion.merge(PHONE, CONTACTS, CALL_LOG) : Companion.merge(PHONE, CONTACTS);
        SELVEZA = SMS;
        SELVEZA_EXCLUDE = Companion.merge(PHONE_READ_STATE_ONLY, CONTACTS);
        MESSENGER = IMAGE_PICK;
        APP_DATA_NETWORK_USAGE = new String[]{"android.permission.READ_PHONE_STATE"};
        // Merging MESSENGER with itself drops every duplicate. The result is a new array with
        // STORAGE's entries, possibly reordered, that is not shared with the aliases.
        NECESSARY = Companion.merge(MESSENGER, MESSENGER);
        QSHING = new String[]{"android.permission.CAMERA"};
        PHOTO_META = MESSENGER;
        // A single-group merge yields a separate copy of PHONE rather than an alias.
        PREMIUM_REGISTRY = Companion.merge(PHONE);
    }

    public static final class MergeHelper {

        private MergeHelper() {
        }

        /**
         * Adds every entry of every group to a HashSet, so duplicates collapse and the result's
         * order follows the set, not the input. Passing no groups gives an empty array, and a null
         * group throws a NullPointerException when its length is read.
         */
        public String[] merge(@NotNull String[]... permissionGroups) {
            Set tmpSet = new HashSet();
            int count = permissionGroups.length;

            String[] totalPermissions;
            for (int i = 0; i < count; ++i) {
                totalPermissions = permissionGroups[i];
                Collections.addAll(tmpSet, Arrays.copyOf(totalPermissions, totalPermissions.length));
            }

            totalPermissions = new String[tmpSet.size()];
            // The array is sized to the set, so toArray fills and returns this same array.
            return (String[]) tmpSet.toArray(totalPermissions);
        }
    }
}
