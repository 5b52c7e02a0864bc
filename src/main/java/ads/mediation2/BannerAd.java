/*
 * Banner ad contract: its size, loading and destruction, plus provider name, parameters and
 * response info.
 */
package ads.mediation2;

public interface BannerAd extends AdInfo {
    AdSize2 getBannerAdSize();
    void loadAd();
    void destroy();
    @Override
    String getAdProviderName();
    @Override
    AdParam getAdParam();
    @Override
    AdResponseInfo getResponseInfo();
}
