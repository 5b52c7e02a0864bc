/*
 * Contract for handling click-through strings with a context, returning a boolean result.
 */
package app.common.util;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface ClickHandler {
    public boolean handleClick(@NotNull Context context, @NotNull String... clickThroughs);
}
