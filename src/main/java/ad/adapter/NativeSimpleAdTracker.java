/*
 * Base for attaching and detaching tracking on a native simple ad view, keeping the options it was
 * built with. NativeSimpleAd.trackView and untrackView call into it and turn any exception it
 * throws into a rendering error.
 */
package ad.adapter;

import com.naver.gfpsdk.GfpNativeSimpleAdOptions;
import com.naver.gfpsdk.GfpNativeSimpleAdView;

import org.jetbrains.annotations.NotNull;

public abstract class NativeSimpleAdTracker {
    @NotNull
    public final GfpNativeSimpleAdOptions nativeSimpleAdOptions;

    public abstract void trackView(@NotNull GfpNativeSimpleAdView nasv);

    public abstract void untrackView(@NotNull GfpNativeSimpleAdView nasv);

    public NativeSimpleAdTracker(@NotNull GfpNativeSimpleAdOptions nativeSimpleAdOptions) {
        this.nativeSimpleAdOptions = nativeSimpleAdOptions;
    }

    @NotNull
    public final GfpNativeSimpleAdOptions getNativeSimpleAdOptions() {
        return nativeSimpleAdOptions;
    }
}
