package ad.adapter;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

/**
 * Load, impression, click, mute and error callbacks for a NativeAdAdapter. A successful load
 * delivers a BaseNativeAdController.
 */
public interface NativeAdAdapterListener {
    void onAdLoaded(@NonNull NativeAdAdapter param1,
            @NonNull BaseNativeAdController param2);

    void onLoadError(@NonNull NativeAdAdapter param1,
            @NonNull GfpError param2);

    void onAdImpression(@NonNull NativeAdAdapter param1);

    void onAdClicked(@NonNull NativeAdAdapter param1);

    void onStartError(@NonNull NativeAdAdapter param1,
            @NonNull GfpError param2);

    void onAdMuted(@NonNull NativeAdAdapter param1);
}
