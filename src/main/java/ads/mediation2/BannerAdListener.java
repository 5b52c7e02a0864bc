/*
 * Callback receiving the BannerAdView once its banner has loaded.
 */
package ads.mediation2;

public interface BannerAdListener {
    void onBannerAdViewLoaded(BannerAdView bannerAdView);
}
