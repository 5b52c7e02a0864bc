/*
 * Base for a loaded native simple ad, linking it to its adapter through a callback and recording
 * the rich media fetch outcome. trackView and untrackView delegate to the subclass tracker and
 * report each stage back to the callback. Any exception on those paths is turned into a rendering
 * error and passed to onApiError, not thrown to the caller.
 */
package ad.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpNativeSimpleAdOptions;
import com.naver.gfpsdk.GfpNativeSimpleAdView;

import ads.mediation2.AdErrorCode;
import ads.mediation2.ImageAsset;

public abstract class NativeSimpleAd implements ImageProvider {
    @NonNull
    public final NativeSimpleAdCallback callback;
    /**
     * Mutable and shared with the adapter, which copies it in onPrepared before reporting the
     * load. It starts as NON_RICH in the constructor.
     */
    @NonNull
    public RichMediaFetchResult richMediaFetchResult;
    @NonNull
    public final GfpNativeSimpleAdOptions nativeSimpleAdOptions;

    @Override
    @Nullable
    public abstract ImageAsset getImage();

    @Nullable
    public abstract String getMediaAltText();

    @NonNull
    public abstract NativeSimpleAdTracker getTracker();

    public abstract boolean isAdInvalidated();

    /**
     * loggingValue is the number sent in reports and does not match declaration order: NON_RICH is
     * declared last but logs 0. Reordering the constants changes ordinal() but not what gets
     * logged.
     */
    public enum RichMediaFetchResult {
        RICH_SUCCESS(1),
        RICH_FAIL(2),
        NON_RICH(0);

        public final int loggingValue;

        RichMediaFetchResult(int loggingValue) {
            this.loggingValue = loggingValue;
        }

        public int getLoggingValue() {
            return loggingValue;
        }
    }

    @NonNull
    public final RichMediaFetchResult getRichMediaFetchResult() {
        return richMediaFetchResult;
    }

    public final void setRichMediaFetchResult(@NonNull RichMediaFetchResult richMediaFetchResult) {
        this.richMediaFetchResult = richMediaFetchResult;
    }

    /**
     * The order is start notice, tracker attach, then success notice. The start notice fires even
     * when the tracker then throws. Any exception, including one from a callback, becomes a
     * NATIVE_RENDERING_ERROR through onApiError.
     */
    public final void trackView(@NonNull GfpNativeSimpleAdView nativeSimpleAdView) {
        try {
            callback.onStartTrackingView();
            getTracker().trackView(nativeSimpleAdView);
            callback.onTrackViewSuccess(nativeSimpleAdView);
        } catch (Exception exception) {
            callback.onApiError(GfpError.invoke(AdErrorCode.NATIVE_RENDERING_ERROR,
                "GFP_FAILED_TO_RENDER_NATIVE_AD", exception.getMessage()));
        }
    }

    /**
     * onUntrackView fires only after the tracker detaches without throwing; a failure is reported
     * as an untrack rendering error instead.
     */
    public final void untrackView(@NonNull GfpNativeSimpleAdView nativeSimpleAdView) {
        try {
            getTracker().untrackView(nativeSimpleAdView);
            callback.onUntrackView();
        } catch (Exception exception) {
            callback.onApiError(GfpError.invoke(AdErrorCode.NATIVE_RENDERING_ERROR,
                "GFP_FAILED_TO_UNTRACK", exception.getMessage()));
        }
    }

    public NativeSimpleAd(@NonNull GfpNativeSimpleAdOptions nativeSimpleAdOptions,
            @NonNull NativeSimpleAdCallback callback) {
        this.nativeSimpleAdOptions = nativeSimpleAdOptions;
        this.callback = callback;
        // Starts as non-rich until a subclass records the fetch result.
        richMediaFetchResult = RichMediaFetchResult.NON_RICH;
    }
}
