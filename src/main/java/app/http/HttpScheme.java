/*
 * Enumerates the HTTP and HTTPS schemes and offers a check, reachable statically or through
 * Companion, for whether a string names one of them.
 */
package app.http;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum HttpScheme {

    HTTP, HTTPS;

    @NotNull
    public static final Companion Companion = new Companion();

    public static final boolean isSupportedHttpScheme(@Nullable String str) {
        return Companion.isSupportedHttpScheme(str);
    }

    public static final class Companion {

        // Case-insensitive match against the enum constant names.
        public final boolean isSupportedHttpScheme(@Nullable String str) {
            HttpScheme found = null;
            for (HttpScheme scheme : HttpScheme.values()) {
                if (StringsKt.equals(scheme.name(), str, true)) {
                    found = scheme;
                    break;
                }
            }
            return found != null;
        }

        public Companion() {
        }
    }
}
