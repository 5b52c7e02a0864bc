/*
 * Singleton whose parse forwards the possibly null string to ThemeMode.Companion.parse.
 */
package ads.mediation2;

import org.jetbrains.annotations.Nullable;

public final class ThemeCompanion {
    public static final ThemeCompanion INSTANCE = new ThemeCompanion();

    @Nullable
    public final Theme parse(@Nullable String theme) {
        return ThemeMode.Companion.parse(theme);
    }
}
