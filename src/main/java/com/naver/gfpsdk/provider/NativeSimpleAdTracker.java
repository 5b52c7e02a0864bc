/*
 * Base for trackers that attach and detach a simple native ad view, holding the options passed at
 * construction.
 */
package com.naver.gfpsdk.provider;

import androidx.annotation.Keep;

import com.naver.gfpsdk.GfpNativeSimpleAdOptions;
import com.naver.gfpsdk.GfpNativeSimpleAdView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Keep
public abstract class NativeSimpleAdTracker {
    @NotNull
    private final GfpNativeSimpleAdOptions nativeSimpleAdOptions;

    public NativeSimpleAdTracker(@NotNull GfpNativeSimpleAdOptions nativeSimpleAdOptions) {
        // The Kotlin intrinsic throws on a null argument, so the getter never returns null.
        Intrinsics.checkNotNullParameter(nativeSimpleAdOptions, "nativeSimpleAdOptions");
        this.nativeSimpleAdOptions = nativeSimpleAdOptions;
    }

    @NotNull
    public final GfpNativeSimpleAdOptions getNativeSimpleAdOptions() {
        return nativeSimpleAdOptions;
    }

    /**
     * NativeSimpleApi calls these and turns any exception they throw into an API error.
     */
    public abstract void trackView(@NotNull GfpNativeSimpleAdView nativeSimpleAdView);

    public abstract void untrackView(@NotNull GfpNativeSimpleAdView nativeSimpleAdView);
}
