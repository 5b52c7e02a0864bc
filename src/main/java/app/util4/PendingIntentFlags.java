/*
 * Adds FLAG_IMMUTABLE (always, since isOverMashmallow is fixed true), or from S on FLAG_MUTABLE,
 * to caller-supplied PendingIntent flags.
 */
package app.util4;

import android.app.PendingIntent;

public abstract class PendingIntentFlags {
    public static final int immutableFlags(final int flags) {
        if (VersionChecks.isOverMashmallow()) {
            return flags + PendingIntent.FLAG_IMMUTABLE;
        } else {
            return flags;
        }
    }

    public static final int mutableFlags(final int flags) {
        if (VersionChecks.isOverS()) {
            return flags + PendingIntent.FLAG_MUTABLE;
        } else {
            return flags;
        }
    }
}
