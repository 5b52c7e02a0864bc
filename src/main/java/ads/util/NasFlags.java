/*
 * Holds process-wide flag sources under one lock: the application's manifest metadata, shared
 * preferences and a bundle of extras merged in at runtime. initialize must succeed first; until
 * then addExtras and FlagValue.getValue throw IllegalStateException. Each FlagValue reads its key
 * from the sources its origin bits select, in the order metadata, preferences, extras, and takes
 * the first value found. Its mode then decides whether that value or the default is written back
 * to preferences before it is returned.
 */
package ads.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.Objects;
import java.util.UUID;

import app.log.Logger2;
import app.common.util.ContextExtensions;
import flags.Flag;

/**
 * Manages NAS flags.
 * A flag's value is read from the application's metadata, the shared preferences or the received extras,
 * depending on its origins, and is then resolved according to its mode.
 */
public final class NasFlags {

    public static final String logTag = NasFlags.class.getSimpleName();
    public static final NasFlags instance = new NasFlags();

    /**
     * Single monitor for every static source below; initialize, addExtras and FlagValue.getValue
     * all hold it, so reads, write-backs and merges never interleave.
     */
    public static final Object lock = new Object();

    @GuardedBy("lock")
    public static boolean initialized = false;

    @GuardedBy("lock")
    public static SharedPreferences sharedPreferences;

    /**
     * Replaced by the application's metadata in initialize; it starts empty, so readMetaData finds
     * no keys before then.
     */
    @GuardedBy("lock")
    public static Bundle metaData = new Bundle();

    /**
     * Accumulates extras across addExtras calls; putAll overwrites a repeated key, so the latest
     * call wins.
     */
    @GuardedBy("lock")
    public static final Bundle extras = new Bundle();

    /**
     * User id flag read from the shared preferences, defaulting to a random UUID that is stored on first use.
     */
    public static final Flag userIdFlag = Flag.Companion.of(
            "com.naver.ads.NAS_USER_ID", UUID.randomUUID().toString(),
            2, 1);


    private NasFlags() {
    }

    @VisibleForTesting
    public final boolean isInitialized() {
        return initialized;
    }

    @NonNull
    public final Flag getUserIdFlag() {
        return userIdFlag;
    }

    @VisibleForTesting
    public final void setInitialized(boolean initialized) {
        NasFlags.initialized = initialized;
    }

    /**
     * Only the first successful call loads the sources, and later calls return at once. If loading
     * metadata throws, initialized stays false and the error is rethrown as IllegalStateException,
     * so a later call tries again.
     */
    public final void initialize(@NonNull Context context) {
        synchronized (lock) {
            if (instance.isInitialized()) {
                return;
            }

            try {
                ApplicationInfo appInfo = ContextExtensions.getApplicationInfo(context, PackageManager.GET_META_DATA);
                // A null metaData, meaning no meta-data entries, becomes an empty Bundle so
                // readMetaData can call containsKey without a null check.
                NasFlags.metaData = appInfo.metaData == null ? new Bundle() : appInfo.metaData;
            } catch (Exception e) {
                Logger2.Companion.e(logTag, "Filed to load metadata: " + e.getMessage());
                throw new IllegalStateException("Failed to load metadata.", e);
            }

            NasFlags.sharedPreferences = FlagPreferences.getPreferences(context);

            // Set last, after both sources are in place, so getValue never runs against a
            // half-loaded state.
            instance.setInitialized(true);
        }
    }

    //
    // dynamic flags management
    //

    /**
     * Add Extras for flags management by receiving {@link Bundle}.
     *
     * @param extras Extras to merge into the flag sources
     */
    public final void addExtras(@NonNull Bundle extras) {
        // Extras are accepted only after initialize; merging them into the shared bundle makes
        // them visible to every FlagValue whose flags include origin 4.
        synchronized (lock) {
            if (!instance.isInitialized()) {
                throw new IllegalStateException("NasFlags is not initialized.");
            }

            NasFlags.extras.putAll(extras);
        }
    }

    /**
     * Base for one flag: key names the entry in all three sources, flags is a bit set of origins
     * (1 metadata, 2 preferences, 4 extras) and mode picks the write-back rule. Subclasses supply
     * the typed reads and the preference write.
     */
    public static abstract class FlagValue implements Flag {

        public final String key;

        public final Object defaultValue;

        public final int flags;

        public final int mode;

        public FlagValue(@NonNull String key, Object defaultValue, int flags, int mode) {
            this.key = key;
            this.defaultValue = defaultValue;
            this.flags = flags;
            this.mode = mode;
        }

        @NonNull
        public final String getKey() {
            return key;
        }

        public final Object getDefaultValue() {
            return defaultValue;
        }

        public final int getFlags() {
            return flags;
        }

        public final int getMode() {
            return mode;
        }

        /**
         * Example: in mode 2 a value found in extras is written to preferences only if the key is
         * absent there, and is then returned. In mode 1, when nothing was found, the default is
         * written if the key is absent and the default is returned. In mode 3 a found value is
         * written when it differs from the stored one. In any other case nothing is written, and
         * null becomes the default.
         */
        @GuardedBy("lock")
        public final Object resolveValue(Object any) {
            Object value = any;

            // mode 2 stores the value if absent, mode 3 stores it if changed
            if (value != null) {
                if (2 == getMode()) {
                    writeIfAbsent(value);
                } else if (3 == getMode()) {
                    writeIfChanged(value);
                }
            }

            if (value == null) {
                // mode 1 stores the default value if absent
                if (1 == getMode()) {
                    writeIfAbsent(getDefaultValue());
                }

                value = getDefaultValue();
            }

            return value;
        }

        /**
         * True only when every bit of test is set; for example, flags 6 passes hasFlag(2) and
         * hasFlag(4) but fails hasFlag(1).
         */
        @GuardedBy("lock")
        public final boolean hasFlag(final int test) {
            return (this.flags & test) == test;
        }

        /**
         * Earlier origins win: with flags 7 and the key present in metadata, the other sources are
         * not read. A value that an earlier call wrote back to preferences therefore shadows
         * extras on later calls whenever bit 2 is set.
         */
        @Override
        public Object getValue() throws IllegalStateException {
            synchronized (lock) {
                if (!NasFlags.instance.isInitialized()) {
                    throw new IllegalStateException("NasFlags is not initialized.");
                }

                Object value = null;

                // origins: 1 = metadata, 2 = shared preferences, 4 = extras
                if (hasFlag(1)) {
                    value = readMetaData();
                }

                if (value == null && hasFlag(2)) {
                    value = readSharedPreferences();
                }

                if (value == null && hasFlag(4)) {
                    value = readExtras();
                }

                return resolveValue(value);
            }
        }

        @GuardedBy("lock")
        public final void writeIfChanged(final Object value) {
            // Objects.equals treats a null stored value and a non-null new value as different, so
            // the new value is written.
            Object oldValue = fromPreferences(sharedPreferences);
            if (!Objects.equals(oldValue, value)) {
                toPreferences(sharedPreferences, value);
            }
        }

        @GuardedBy("lock")
        public final void writeIfAbsent(final Object value) {
            // Presence is tested on the raw key, so any stored entry for the key blocks the write
            // whatever its type.
            if (!sharedPreferences.contains(getKey())) {
                toPreferences(sharedPreferences, value);
            }
        }

        /**
         * Each read returns null when the key is missing, which getValue takes as a signal to try
         * the next origin; a present key whose conversion yields null falls through the same way.
         */
        @GuardedBy("lock")
        public final Object readMetaData() {
            return NasFlags.metaData.containsKey(getKey()) ? fromMetaData(NasFlags.metaData) : null;
        }

        @GuardedBy("lock")
        public final Object readExtras() {
            return NasFlags.extras.containsKey(getKey()) ? fromBundle(NasFlags.extras) : null;
        }

        @GuardedBy("lock")
        public final Object readSharedPreferences() {
            return sharedPreferences.contains(getKey()) ? fromPreferences(sharedPreferences) : null;
        }

        @GuardedBy("lock")
        public abstract Object fromMetaData(@NonNull Bundle bundle);

        @GuardedBy("lock")
        public abstract Object fromBundle(@NonNull Bundle bundle);

        @GuardedBy("lock")
        public abstract Object fromPreferences(@NonNull SharedPreferences preferences);

        @GuardedBy("lock")
        public abstract void toPreferences(@NonNull SharedPreferences preferences, Object value);

    }

}
