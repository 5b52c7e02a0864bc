package ads.mediation2;

import androidx.annotation.Nullable;

import ad.adapter.ImageProvider;
import ad.adapter.NativeSimpleAd;

/**
 * Passed to NativeSimpleAdListener once a native simple ad is loaded. getImage may return null
 * when no image is available.
 */
public abstract class MediatedAd implements AdInfo, ImageProvider {

    /**
     * @return 기본 광고 정보
     */
    @Override
    public abstract AdParam getAdParam();

    /**
     * @return 광고 소스 이름
     */
    @Override
    public abstract String getAdProviderName();

    /**
     * @return 광고 API
     */
    public abstract NativeSimpleAd getApi();

    /**
     * @return 광고 소재 리소스
     */
    @Nullable
    @Override
    public abstract ImageAsset getImage();

    /**
     * @return 광고 주요 응답 정보
     */
    @Override
    public abstract AdResponseInfo getResponseInfo();

    /**
     * 광고 객체가 더이상 사용할 수 없는 상태 여부.
     */
    public abstract boolean isAdInvalidated();

    /**
     * 광고 객체 파괴
     */
    public abstract void destroy();
}
