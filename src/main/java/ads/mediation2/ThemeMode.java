/*
 * Fixed set of theme choices, each carrying a lowercase string key. A string maps back to a mode
 * through the companion's case-insensitive search, and each mode resolves to itself.
 */
package ads.mediation2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

public enum ThemeMode implements Theme {
	SYSTEM("system"),
	LIGHT("light"),
	DARK("dark");

	@NotNull
	public final String key;

	@NotNull
	public static final Companion Companion = new Companion(null);

	ThemeMode(String key) {
		this.key = key;
	}

	/**
	 * Returns a new array on each call, so callers may change it freely.
	 */
	public static final ThemeMode[] allThemes() {
		return new ThemeMode[]{SYSTEM, LIGHT, DARK};
	}

	@Nullable
	public static final ThemeMode parse(@Nullable String str) {
		return Companion.parse(str);
	}

	@Override
	@NotNull
	public String getKey() {
		return this.key;
	}

	@Override
	@NotNull
	public ThemeMode getResolvedTheme() {
		return this;
	}

	public static final class Companion {
		public Companion() {
		}

		// Case-insensitive lookup by key; null when nothing matches.
		@Nullable
		public final ThemeMode parse(@Nullable String str) {
			for (ThemeMode themeMode : ThemeMode.values()) {
				if (StringsKt.equals(themeMode.getKey(), str, true)) {
					return themeMode;
				}
			}
			return null;
		}

		public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}
}
