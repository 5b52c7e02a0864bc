/*
 * Stores the arguments needed to build a view and forwards them to one of two builders once a
 * Context arrives through invoke. Both constructors fill the same eight fields; they differ only
 * in whether the DetectedImageDiffCallback comes before or after the first Function0, and that
 * order alone fixes kind. In both constructors the first Function0 goes to onAction and the second
 * to onComplete. invoke casts its argument to Context, so any other argument type fails with
 * ClassCastException.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.DetectedImageDiffCallback;

import hm0.k1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.functions.b_2;

/** View factory lambda; the constructor used decides which builder creates the view. */
public final class ActivityLifecycleTracker implements Function1 {
    /**
     * Set only by the constructors: 0 selects BottomSheetBuilder, 1 selects BottomSheetBuilderAlt.
     */
    public final int kind;
    public final Function0 onComplete;
    public final Function0 onAction;
    public final DetectedImageDiffCallback imageDiffCallback;
    public final k1_2 state;
    public final WebView webView;
    /**
     * Passed through unchanged to whichever builder runs.
     */
    public final int flags;
    public final b_2 handler;
    public final Function1 onEvent;

    /**
     * The callback parameter precedes the first Function0, and this order yields kind 1.
     */
    public ActivityLifecycleTracker(b_2 handler, WebView webView, int i, k1_2 state, Function1 function1, DetectedImageDiffCallback detectedImageDiffCallback, Function0 function0, Function0 function02) {
        this.kind = 1;
        this.handler = handler;
        this.webView = webView;
        this.flags = i;
        this.state = state;
        this.onEvent = function1;
        this.onAction = function0;
        this.imageDiffCallback = detectedImageDiffCallback;
        this.onComplete = function02;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The builders take onAction and imageDiffCallback in opposite positions, so each branch
        // orders them to match its target.
        switch (this.kind) {
            case 0:
                Function0 function0 = this.onComplete;
                return BottomSheetBuilder.createView(this.handler, this.webView, this.flags, this.state, this.onEvent, this.onAction, this.imageDiffCallback, function0, (Context) obj);
            default:
                Function0 function02 = this.onComplete;
                return BottomSheetBuilderAlt.createView(this.handler, this.webView, this.flags, this.state, this.onEvent, this.imageDiffCallback, this.onAction, function02, (Context) obj);
        }
    }

    /**
     * The first Function0 precedes the callback, and this order yields kind 0.
     */
    public ActivityLifecycleTracker(b_2 handler, WebView webView, int i, k1_2 state, Function1 function1, Function0 function0, DetectedImageDiffCallback detectedImageDiffCallback, Function0 function02) {
        this.kind = 0;
        this.handler = handler;
        this.webView = webView;
        this.flags = i;
        this.state = state;
        this.onEvent = function1;
        this.onAction = function0;
        this.imageDiffCallback = detectedImageDiffCallback;
        this.onComplete = function02;
    }
}
