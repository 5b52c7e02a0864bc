/*
 * Opens app-private SharedPreferences by name, using a fixed flags preference name when none is
 * given.
 */
package ads.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

public final class FlagPreferences {
    @NotNull
    public static final String PREFERENCE_NAME = "com.naver.ads.flags";
    @NotNull
    public static final FlagPreferences INSTANCE;

    static {
        INSTANCE = new FlagPreferences();
    }

    @NotNull
    public static SharedPreferences getPreferences(@NotNull final Context context) {
        return getNamedPreferences(context, "com.naver.ads.flags");
    }

    // Default-argument overload: bit 2 of the mask selects the default preference name
    public static SharedPreferences getNamedPreferences(final Context context, final String preferenceName, final int defaultsMask, final Object marker) {
        // With mask 2 the preferenceName argument is ignored and the fixed flags name is used;
        // with mask 0 the given name passes through, and marker is not read.
        return getNamedPreferences(context, (defaultsMask & 0x2) != 0 ? "com.naver.ads.flags" : preferenceName);
    }

    @NotNull
    public static SharedPreferences getNamedPreferences(@NotNull final Context context, @NotNull final String preferenceName) {
        // MODE_PRIVATE limits the preference file to this app.
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }
}
