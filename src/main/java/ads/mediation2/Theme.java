/*
 * Theme abstraction with a key and a resolved ThemeMode; SYSTEM, LIGHT and DARK alias ThemeMode
 * constants, and parse goes through ThemeCompanion to ThemeMode's parser and may return null.
 */
package ads.mediation2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Theme {
    @NotNull
    ThemeCompanion Companion = ThemeCompanion.INSTANCE;
    @NotNull
    ThemeMode SYSTEM = ThemeMode.SYSTEM;
    @NotNull
    ThemeMode LIGHT = ThemeMode.LIGHT;
    @NotNull
    ThemeMode DARK = ThemeMode.DARK;

    @NotNull
    String getKey();

    @NotNull
    ThemeMode getResolvedTheme();

    @Nullable
    static Theme parse(@Nullable String theme) { return Companion.parse(theme); }
}
