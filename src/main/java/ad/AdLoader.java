/*
 * Contract for an ad source: load takes a Context and listener, getAdView may return null,
 * destroy.
 */
package ad;

import android.content.Context;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdLoader {
    @Nullable
    View getAdView();
    void load(@NotNull Context context, @NotNull AdLoaderListener adListener);
    void destroy();
}
