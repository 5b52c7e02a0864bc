/*
 * Callbacks a provider uses to report how loading an ad view turned out.
 */
package advertisement;

public interface AdViewListener {
    void success(AdView adView);

    void failed(AdView adView);

    void alreadyLoaded(AdView adView);

    void defaultAd();

    void parentViewNotFound(AdView adView);
}
