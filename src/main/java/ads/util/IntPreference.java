/*
 * Integer flag value that reads its key from intent extras, manifest metadata or
 * SharedPreferences, each time falling back to the default, and writes values back to preferences.
 */
package ads.util;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class IntPreference extends NasFlags.FlagValue {
    public IntPreference(@NotNull final String key, final int defaultValue, final int flags, final int options) {
        super(key, defaultValue, flags, options);
    }

    @Override
    @NotNull
    public Integer fromBundle(@NotNull final Bundle extras) {
        // The base class holds the default as Object, so it is unboxed through Number; a missing
        // key or a value of another type yields the default.
        return extras.getInt(this.getKey(), ((Number) this.getDefaultValue()).intValue());
    }

    @Override
    @NotNull
    public Integer fromMetaData(@NotNull final Bundle metadata) {
        return metadata.getInt(this.getKey(), ((Number) this.getDefaultValue()).intValue());
    }

    @Override
    @NotNull
    public Integer fromPreferences(@NotNull final SharedPreferences sharedPreferences) {
        return sharedPreferences.getInt(this.getKey(), ((Number) this.getDefaultValue()).intValue());
    }

    @Override
    public void toPreferences(final SharedPreferences sharedPreferences, final Object value) {
        this.writeInt(sharedPreferences, ((Number) value).intValue());
    }

    public void writeInt(@NotNull final SharedPreferences sharedPreferences, final int value) {
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        sharedPreferences.edit().putInt(this.getKey(), value).apply();
    }
}
