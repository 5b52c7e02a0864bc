package ads.mediation2;

import ad.provider.AdEvent;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

import java.util.Map;

/**
 * Only onSuccessToLoad, onFailedToLoad and onChangedAdapterState must be implemented. Every other
 * callback is a no-op unless overridden.
 */
public interface AdapterProcessorListener {

    /**
     * Called when an ad has been successfully loaded.
     *
     * @param adInfo the loaded ad
     */
    void onSuccessToLoad(@NonNull AdInfo adInfo);

    /**
     * Called when an ad has failed to load
     *
     * @param error - The error describe what went wrong
     */
    void onFailedToLoad(@NonNull GfpError error);

    /**
     * Called when an error occurs on a loaded ad.
     *
     * @param error the error
     */
    default void onAdError(@NonNull GfpError error) {
    }

    /**
     * The default does nothing, so clicks are lost unless this is overridden.
     */
    default void onAdClicked() {
    }

    default void onAdImpression() {
    }

    default void onAdSizeChanged(@NonNull AdSize2 adSize) {
    }

    default void onAdMuted() {
    }

    /**
     * Called when the adapter state changes.
     *
     * @param baseEvent the state change event
     */
    void onChangedAdapterState(@NonNull AdEvent.BaseEvent baseEvent);

    /**
     * Called when the ad meta data changes.
     *
     * @param adMeta the new meta data
     */
    default void onAdMetaChanged(@NonNull final Map<String, String> adMeta) {
    }

}
