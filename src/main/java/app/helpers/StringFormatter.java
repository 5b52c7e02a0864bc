package app.helpers;

import app.fishing4.PermissionGroupInfo2;
import kotlin.Pair;

/**
 * Entries of the permission-group table: a group code with its title and description strings.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** The table entry for code: its title and description string resources. */
    public static Pair<Integer, PermissionGroupInfo2> t(int titleRes, int descriptionRes, Integer code) {
        return new Pair<>(code, new PermissionGroupInfo2(titleRes, descriptionRes));
    }
}
