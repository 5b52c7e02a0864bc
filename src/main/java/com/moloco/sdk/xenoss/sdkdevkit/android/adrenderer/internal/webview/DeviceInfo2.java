/*
 * Hosts an existing WebView inside Compose. AdWebView remembers two SavedStateCreator lambdas
 * keyed on the web view instance. Kind 0 is the AndroidView factory that calls createWebContainer.
 * Kind 1 is the DisposableEffect body that calls observeWebView, whose WebViewDisposable detaches
 * the view when the effect ends. Between these steps, a non-null DetectedImageDiffCallback is
 * asked to render a composable lambda. restartAdWebView re-enters AdWebView with the same
 * arguments.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.DetectedImageDiffCallback;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ItemClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class DeviceInfo2 {
    /**
     * Sets bit 0 of the changed flags, which Compose reads as a forced run. With that bit set, the
     * mask at the skip test gives 147, never 146, so the body always executes.
     */
    public static final Unit restartAdWebView(WebView webView, Modifier modifier, DetectedImageDiffCallback detectedImageDiffCallback, int i, int i2, Composer composer, int i3) {
        AdWebView(webView, modifier, detectedImageDiffCallback, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Assumes the web view has no parent, since addView rejects a child that already has one.
     * WebViewDisposable detaches it on dispose, so a later factory call can attach it again.
     */
    public static final FrameLayout createWebContainer(WebView webView, Context it) {
        Intrinsics.checkNotNullParameter(it, "it");
        FrameLayout frameLayout = new FrameLayout(it);
        webView.setBackgroundColor(0);
        webView.setVisibility(View.VISIBLE);
        frameLayout.addView(webView, new ViewGroup.LayoutParams(-1, -1));
        return frameLayout;
    }

    /**
     * The effect does no setup of its own; Compose calls dispose on the returned object when the
     * webView key changes or AdWebView leaves the composition.
     */
    public static final DisposableEffectResult observeWebView(WebView webView, DisposableEffectScope DisposableEffect) {
        Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
        return new WebViewDisposable(webView);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void AdWebView(@NotNull final WebView webView, @Nullable Modifier modifier, @Nullable DetectedImageDiffCallback detectedImageDiffCallback, @Nullable Composer composer, final int i, final int i2) {
        DetectedImageDiffCallback detectedImageDiffCallback2;
        Composer composer2;
        Modifier companion;
        Intrinsics.checkNotNullParameter(webView, "webView");
        Composer startRestartGroup = composer.startRestartGroup(-1111633024);
        // Compose change flags: i carries the caller's flags, i2 marks parameters left at their defaults.
        int i3;
        // Each parameter has a three-bit slot: webView at mask 6, modifier at 48, callback at 384.
        // A defaulted parameter is marked static. A state the caller already knows is kept.
        // Otherwise the composer compares the argument, giving 4/32/256 for changed and 2/16/128
        // for same.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (startRestartGroup.changedInstance(webView) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
            detectedImageDiffCallback2 = detectedImageDiffCallback;
        } else if ((i & 384) == 0) {
            detectedImageDiffCallback2 = detectedImageDiffCallback;
            // Bit 512 chooses the comparison: when set, changedInstance compares by reference;
            // otherwise changed compares with equals.
            i3 |= ((i & 512) == 0 ? startRestartGroup.changed((Object) detectedImageDiffCallback2) : startRestartGroup.changedInstance(detectedImageDiffCallback2)) ? 256 : 128;
        } else {
            detectedImageDiffCallback2 = detectedImageDiffCallback;
        }
        // Mask 147 keeps the force bit and the low bit of each slot. For example, webView 2,
        // modifier 16 and callback 128, all unchanged, give 146, so the body is skipped if the
        // composer allows skipping.
        if ((i3 & 147) != 146 || !startRestartGroup.getSkipping()) {
            // Bit 2 of i2 means the caller omitted the modifier, so the empty Modifier is used.
            companion = (i2 & 2) != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1111633024, i3, -1, "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.AdWebView (AdWebView.kt:13)");
            }
            // Groups close in reverse order of opening: the inner one right after the remember,
            // the outer one after the callback block. Unbalanced groups would misalign the slot
            // table.
            startRestartGroup.startReplaceableGroup(1539490980);
            startRestartGroup.startReplaceableGroup(1539458953);
            boolean changedInstance = startRestartGroup.changedInstance(webView);
            Object nextSlot = startRestartGroup.rememberedValue();
            // The factory is rebuilt only on first composition or when a different web view
            // instance arrives.
            if (changedInstance || nextSlot == Composer.Companion.getEmpty()) {
                nextSlot = new SavedStateCreator(webView, 0);
                startRestartGroup.updateRememberedValue(nextSlot);
            }
            Function1 function1 = (Function1) nextSlot;
            startRestartGroup.endReplaceableGroup();
            // i3 & 112 passes the modifier's change bits into AndroidView's second slot. Default
            // mask 4 leaves AndroidView's update argument at its default, so null is ignored.
            AndroidView_androidKt.AndroidView(function1, companion, null, startRestartGroup, i3 & 112, 4);
            Unit unit = Unit.INSTANCE;
            // Wrapping the conditional render in its own group keeps the slot layout stable
            // whether or not a callback is present.
            startRestartGroup.startReplaceableGroup(1539491745);
            if (detectedImageDiffCallback2 != null) {
                // The lambda emits nothing beyond trace bookkeeping. The flags move the callback's
                // change bits from mask 384 down to mask 48, and 6 marks the lambda argument as
                // static.
                detectedImageDiffCallback2.render(ComposableLambdaKt.composableLambda(startRestartGroup, 1018657295, true, new Function2() {
                    @Composable
                    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
                    public final void invoke(Composer composer3, int i4) {
                        // A value of 2 means no force bit and unchanged inputs, so the lambda
                        // skips.
                        if ((i4 & 3) == 2 && composer3.getSkipping()) {
                            composer3.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1018657295, i4, -1, "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.AdWebView.<anonymous>.<anonymous> (AdWebView.kt:40)");
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    @Override // kotlin.jvm.functions.Function2
                    public Object invoke(Object obj, Object obj2) {
                        invoke((Composer) obj, ((Number) obj2).intValue());
                        return Unit.INSTANCE;
                    }
                }), startRestartGroup, ((i3 >> 3) & 112) | 6);
            }
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            // The dispose lambda is remembered under the same rule as the factory: rebuilt only
            // when the web view instance changes.
            startRestartGroup.startReplaceableGroup(1539498319);
            boolean changedInstance2 = startRestartGroup.changedInstance(webView);
            Object nextSlot2 = startRestartGroup.rememberedValue();
            if (changedInstance2 || nextSlot2 == Composer.Companion.getEmpty()) {
                nextSlot2 = new SavedStateCreator(webView, 1);
                startRestartGroup.updateRememberedValue(nextSlot2);
            }
            Function1 function12 = (Function1) nextSlot2;
            startRestartGroup.endReplaceableGroup();
            composer2 = startRestartGroup;
            // Keyed on webView: a new instance disposes the old effect, detaching the old view,
            // before running the new one. i3 & 14 passes webView's change bits.
            EffectsKt.DisposableEffect(webView, function12, startRestartGroup, i3 & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previous output; the modifier stays as passed, without
            // defaulting.
            composer2 = startRestartGroup;
            composer2.skipToGroupEnd();
            companion = modifier;
        }
        // endRestartGroup may return null, and then no restart is registered. Otherwise the scope
        // stores the arguments and flags in an ItemClickListener for later recomposition.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ItemClickListener(webView, companion, detectedImageDiffCallback, i, i2));
        }
    }
}
