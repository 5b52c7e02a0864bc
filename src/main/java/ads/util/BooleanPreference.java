/*
 * Boolean flag value that reads its key from an extras bundle, a metadata bundle or
 * SharedPreferences and writes it back to SharedPreferences. Each read falls back to the boolean
 * default given to the superclass when the key is absent, and writes go through saveBoolean.
 */
package ads.util;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanPreference extends NasFlags.FlagValue {
    public BooleanPreference(@NotNull String key, boolean defaultValue, int nasFlag, int defaultSource) {
        // The primitive default is boxed here, and each read below casts getDefaultValue() back to
        // Boolean, so the stored default must stay a Boolean.
        super(key, Boolean.valueOf(defaultValue), nasFlag, defaultSource);
    }

    @Override // ads.util.NasFlags.FlagValue
    @NotNull
    public Boolean fromBundle(@NotNull Bundle extras) {
        Intrinsics.checkNotNullParameter(extras, "extras");
        return Boolean.valueOf(extras.getBoolean(getKey(), ((Boolean) getDefaultValue()).booleanValue()));
    }

    @Override // ads.util.NasFlags.FlagValue
    @NotNull
    public Boolean fromMetaData(@NotNull Bundle metadata) {
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        return Boolean.valueOf(metadata.getBoolean(getKey(), ((Boolean) getDefaultValue()).booleanValue()));
    }

    @Override // ads.util.NasFlags.FlagValue
    @NotNull
    public Boolean fromPreferences(@NotNull SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        return Boolean.valueOf(sharedPreferences.getBoolean(getKey(), ((Boolean) getDefaultValue()).booleanValue()));
    }

    @Override // ads.util.NasFlags.FlagValue
    public void toPreferences(SharedPreferences sharedPreferences, Object obj) {
        // obj must be a Boolean: any other type fails the cast with ClassCastException, and null
        // fails when it is unboxed.
        saveBoolean(sharedPreferences, ((Boolean) obj).booleanValue());
    }

    public void saveBoolean(@NotNull SharedPreferences sharedPreferences, boolean value) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        sharedPreferences.edit().putBoolean(getKey(), value).apply();
    }
}
