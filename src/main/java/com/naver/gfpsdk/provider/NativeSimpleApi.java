/*
 * Abstract API that a simple native adapter hands out once loaded. It wraps the tracker from
 * getTracker: trackView and untrackView report progress through the Callback and convert any
 * exception into a NATIVE_RENDERING_ERROR passed to onApiError, so nothing is thrown to the
 * caller. It also keeps a mutable rich-media fetch result.
 */
package com.naver.gfpsdk.provider;

import android.view.View;

import androidx.annotation.Keep;

import com.naver.gfpsdk.GfpError;
import ads.mediation2.AdErrorCode;
import com.naver.gfpsdk.GfpNativeSimpleAdOptions;
import com.naver.gfpsdk.GfpNativeSimpleAdView;

import org.jetbrains.annotations.NotNull;

@Keep
public abstract class NativeSimpleApi implements NativeSimpleAssetProvider {

    public RichMediaFetchResult richMediaFetchResult;
    public final GfpNativeSimpleAdOptions nativeSimpleAdOptions;
    public final Callback callback;

    public NativeSimpleApi(@NotNull GfpNativeSimpleAdOptions nativeSimpleAdOptions, @NotNull Callback callback) {
        this.nativeSimpleAdOptions = nativeSimpleAdOptions;
        this.callback = callback;
        // Starts as NON_RICH until setRichMediaFetchResult changes it.
        this.richMediaFetchResult = RichMediaFetchResult.NON_RICH;
    }

    public abstract NativeSimpleAdTracker getTracker();

    public abstract boolean isAdInvalidated();

    public final RichMediaFetchResult getRichMediaFetchResult() {
        return richMediaFetchResult;
    }

    public final void setRichMediaFetchResult(RichMediaFetchResult richMediaFetchResult) {
        this.richMediaFetchResult = richMediaFetchResult;
    }

    public final void trackView(GfpNativeSimpleAdView nativeSimpleAdView) {
        try {
            // onStartTrackingView fires before the tracker runs and onTrackViewSuccess only if it
            // returns normally, so on failure a start is signalled but no success is. Exceptions
            // thrown by the callbacks themselves are caught too.
            callback.onStartTrackingView();
            getTracker().trackView(nativeSimpleAdView);
            callback.onTrackViewSuccess(nativeSimpleAdView);
        } catch (Exception e){
            // The error message comes from the exception and may be null.
            callback.onApiError(
                GfpError.invoke(AdErrorCode.NATIVE_RENDERING_ERROR, "GFP_FAILED_TO_RENDER_NATIVE_AD", e.getMessage())
            );
        }

    }

    public final void untrackView(GfpNativeSimpleAdView nativeSimpleAdView) {
        try {
            // onUntrackView is reported only after the tracker detaches without throwing.
            getTracker().untrackView(nativeSimpleAdView);
            callback.onUntrackView();
        } catch (Exception e) {
            callback.onApiError(
                GfpError.invoke(AdErrorCode.NATIVE_RENDERING_ERROR, "GFP_FAILED_TO_UNTRACK", e.getMessage())
            );
        }

    }

    public abstract String getMediaAltText();

    @Keep
    public interface Callback {
        void onPrepared(@NotNull NativeSimpleApi nativeSimpleApi);
        void onStartTrackingView();
        void onTrackViewSuccess(@NotNull View view);
        void onUntrackView();
        void onApiError(@NotNull GfpError error);
    }

    @Keep
    public enum RichMediaFetchResult {
        /**
         * Logging values differ from declaration order: NON_RICH logs 0 but has ordinal 2, so
         * callers must use getLoggingValue, not ordinal().
         */
        RICH_SUCCESS(1),
        RICH_FAIL(2),
        NON_RICH(0);

        private final int loggingValue;

        RichMediaFetchResult(int loggingValue) {
            this.loggingValue = loggingValue;
        }

        public int getLoggingValue() {
            return loggingValue;
        }
    }
}
