/*
 * Undoes the attachment made by createWebContainer once the Compose effect ends.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.compose.runtime.DisposableEffectResult;

/** Detaches the web view from its parent when the effect leaves the composition. */
public final class WebViewDisposable implements DisposableEffectResult {
    public final WebView webView;

    public WebViewDisposable(WebView webView) {
        this.webView = webView;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public void dispose() {
        // A null parent, or one that is not a ViewGroup, leaves nothing to remove, so dispose then
        // does nothing.
        ViewParent parent = this.webView.getParent();
        ViewGroup viewGroup;
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        } else {
            viewGroup = null;
        }
        // Detaching lets the same WebView be added to a new container later without addView
        // rejecting it.
        if (viewGroup != null) {
            viewGroup.removeView(this.webView);
        }
    }
}
