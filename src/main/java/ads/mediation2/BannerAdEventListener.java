package ads.mediation2;

import com.naver.gfpsdk.GfpError;

import java.util.Map;

/**
 * 광고 객체의 상태 변경을 통지하는 클래스
 */
public class BannerAdEventListener {

    /**
     * 광고 클릭
     */
    public void onAdClicked(BannerAd bannerAd) {
    }

    /**
     * 광고 imp 발송
     */
    public void onAdImpression(BannerAd bannerAd) {
    }

    /**
     * 광고 UI 로드 완료
     */
    public void onAdLoaded(BannerAd bannerAd) {
    }

    /**
     * 광고 메타 정보 변경
     */
    public void onAdMetaChanged(BannerAd bannerAd, Map<String, String> metaMap) {
    }

    /**
     * 광고 음소거 상태 변경
     */
    public void onAdMuted(BannerAd bannerAd) {
    }

    /**
     * 광고 크기 변경
     */
    public void onAdSizeChanged(BannerAd bannerAd) {
    }

    /**
     * 광고 에러 수신
     *
     * @param bannerAd BannerAd
     * @param error    광고 처리 과정에서의 에러 정보
     */
    public void onError(BannerAd bannerAd, GfpError error) {
    }
}
