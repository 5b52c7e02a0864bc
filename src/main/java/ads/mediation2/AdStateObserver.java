package ads.mediation2;

/**
 * Receives the native ad once the load succeeds.
 */
public interface AdStateObserver {
    void onNativeAdLoaded(GfpNativeAd nativeAd);
}
