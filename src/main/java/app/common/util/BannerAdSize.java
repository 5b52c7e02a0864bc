/*
 * Declares one call that builds a non-null String from an Android Context.
 */
package app.common.util;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface BannerAdSize {
    @NotNull
    String create(@NotNull Context context);
}
