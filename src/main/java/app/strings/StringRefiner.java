/*
 * Static helper that deletes every whitespace match from a string using a Kotlin Regex.
 */
package app.strings;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class StringRefiner {
    /** Removes all whitespace characters. */
    @NotNull
    public static final String refine(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return new Regex("\\s").replace(str, "");
    }
}
