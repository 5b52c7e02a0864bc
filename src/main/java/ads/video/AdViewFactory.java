/*
 * Builds a new AdViewGroup bound to the given Android context.
 */
package ads.video;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface AdViewFactory {
    @NotNull
    AdViewGroup create(@NotNull Context context);
}
