/*
 * String flag value that reads its key from intent extras, manifest metadata or SharedPreferences
 * with the default as fallback, and writes new values to preferences through an asynchronous
 * apply.
 */
package ads.util;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class StringPreference extends NasFlags.FlagValue {
    public StringPreference(@NotNull final String key, @NotNull final String defaultValue, final int flags, final int options) {
        super(key, defaultValue, flags, options);
    }

    @Override
    @NotNull
    public String fromBundle(@NotNull final Bundle extras) {
        // Bundle.getString returns the default both for a missing key and for a key mapped to
        // null.
        return extras.getString(this.getKey(), (String)this.getDefaultValue());
    }

    @Override
    @NotNull
    public String fromMetaData(@NotNull final Bundle metadata) {
        return metadata.getString(this.getKey(), (String)this.getDefaultValue());
    }

    @Override
    @NotNull
    public String fromPreferences(@NotNull final SharedPreferences sharedPreferences) {
        final String string = sharedPreferences.getString(this.getKey(), (String)this.getDefaultValue());
        // Guards the NotNull return: if getString yields null, the default is returned instead.
        if (string == null) {
            return (String)this.getDefaultValue();
        }
        return string;
    }

    @Override
    public void toPreferences(final SharedPreferences sharedPreferences, final Object value) {
        // A value that is not a String makes the cast throw ClassCastException before anything is
        // written.
        this.writeString(sharedPreferences, (String)value);
    }

    public void writeString(@NotNull final SharedPreferences sharedPreferences, @NotNull final String value) {
        sharedPreferences.edit().putString(this.getKey(), value).apply();
    }
}
