/*
 * Builds an AdWebViewController for a Context and WebViewSize, declared never to return null.
 */
package adcontroller;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface AdViewFactory {
    @NotNull
    public AdWebViewController create(@NotNull Context context, @NotNull WebViewSize webViewSize);
}
