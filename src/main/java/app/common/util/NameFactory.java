package app.common.util;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * Makes the user-agent string that ad requests send.
 */
public interface NameFactory {
    @NotNull
    String create(@NotNull Context context);
}
