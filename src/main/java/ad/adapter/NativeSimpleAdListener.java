/*
 * Notifications an adapter forwards to its owner for a native simple ad: load result, impression,
 * mute, click and start or load failures.
 */
package ad.adapter;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

public interface NativeSimpleAdListener {

    void onAdLoaded(@NonNull NativeSimpleAdAdapter nativeSimpleAdAdapter,
            @NonNull NativeSimpleAd nativeSimpleAd);

    void onLoadError(@NonNull NativeSimpleAdAdapter nativeSimpleAdAdapter,
            @NonNull GfpError gfpError);

    /**
     * In the adapter shown here it fires on viewable impressions only.
     */
    void onAdImpression(@NonNull NativeSimpleAdAdapter nativeSimpleAdAdapter);

    void onAdMuted(@NonNull NativeSimpleAdAdapter nativeSimpleAdAdapter);

    void onAdClicked(@NonNull NativeSimpleAdAdapter nativeSimpleAdAdapter);

    void onStartError(@NonNull NativeSimpleAdAdapter nativeSimpleAdAdapter,
            @NonNull GfpError gfpError);
}
