package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.webkit.WebView;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

/**
 * Lambda used by {@link DeviceInfo2#AdWebView}: kind 0 builds the web view container,
 * any other kind creates the dispose effect.
 */
public final class SavedStateCreator implements Function1 {
    public final int kind;
    public final WebView webView;

    public SavedStateCreator(WebView webView, int i) {
        this.kind = i;
        this.webView = webView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The kind fixes the argument type: 0 expects a Context, any other value a
        // DisposableEffectScope. A mismatched argument fails the cast.
        switch (this.kind) {
            case 0:
                return DeviceInfo2.createWebContainer(this.webView, (Context) obj);
            default:
                return DeviceInfo2.observeWebView(this.webView, (DisposableEffectScope) obj);
        }
    }
}
