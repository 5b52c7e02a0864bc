// Stand-in for the NAVER GFP SDK's configuration option (a named setting with a default), which Maven Central doesn't serve.
package config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import adcore.AppContextHolder;
import ads.util.NasFlags;

public final class ConfigOption<T> {
    public static final Companion Companion = new Companion();

    public final String key;
    public final T defaultValue;
    public final int source;
    public final int expiry;

    private ConfigOption(String key, T defaultValue, int source, int expiry) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.source = source;
        this.expiry = expiry;
    }

    /**
     * The value from the sources that the source bits allow, as the SDK's flags read them: 1 the
     * application's manifest meta-data, 4 the extras handed in at start; else the default.
     */
    public T getValue() {
        Object value = null;
        if ((source & 1) != 0) {
            value = readMetaData();
        }
        if (value == null && (source & 4) != 0) {
            synchronized (NasFlags.lock) {
                value = NasFlags.extras.get(key);
            }
        }
        return value == null ? defaultValue : convert(value);
    }

    private Object readMetaData() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** A meta-data value of another type than the default's (e.g. a numeric code) is converted to it. */
    @SuppressWarnings("unchecked")
    private T convert(Object value) {
        if (defaultValue instanceof String) {
            return (T) String.valueOf(value);
        }
        if (defaultValue instanceof Boolean && !(value instanceof Boolean)) {
            return (T) Boolean.valueOf(String.valueOf(value));
        }
        return defaultValue == null || defaultValue.getClass().isInstance(value) ? (T) value : defaultValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public <T> ConfigOption<T> of(String key, T defaultValue, int source, int expiry) {
            return new ConfigOption<>(key, defaultValue, source, expiry);
        }
    }
}
