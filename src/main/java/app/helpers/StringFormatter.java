package app.helpers;

import app.fishing4.PermissionGroupStrings;
import kotlin.Pair;

/**
 * Entries of the permission-group table: a group code with its title and description strings.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** The table entry for code: its title and description string resources. */
    public static Pair<Integer, PermissionGroupStrings> t(int titleRes, int descriptionRes, Integer code) {
        return new Pair<>(code, new PermissionGroupStrings(titleRes, descriptionRes));
    }
}
