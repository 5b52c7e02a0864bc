/*
 * Re-parents a WebView into a new FrameLayout: it detaches the view, makes it transparent and
 * visible, then adds it to fill the layout. The caller owns the returned container.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CustomMessageSheet {
    public static final int DEFAULT_VALUE = 0;

    /** Moves the web view out of its current parent into a new full-size, transparent container. */
    @NotNull
    public final FrameLayout wrapInLayout(@NotNull Context context, @NotNull WebView webView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(webView, "webView");
        // A View can have only one parent, and addView throws IllegalStateException otherwise. A
        // null parent, or one that is not a ViewGroup, is treated as no parent.
        ViewParent parent = webView.getParent();
        ViewGroup viewGroup = null;
        if (!(parent instanceof ViewGroup)) {
            parent = null;
        }
        if (parent != null) {
            viewGroup = (ViewGroup) parent;
        }
        if (viewGroup != null) {
            viewGroup.removeView(webView);
        }
        // Color 0 is fully transparent, so the container's background shows through.
        webView.setBackgroundColor(0);
        webView.setVisibility(View.VISIBLE);
        FrameLayout frameLayout = new FrameLayout(context);
        // -1 is MATCH_PARENT for both width and height.
        frameLayout.addView(webView, new ViewGroup.LayoutParams(-1, -1));
        return frameLayout;
    }
}
