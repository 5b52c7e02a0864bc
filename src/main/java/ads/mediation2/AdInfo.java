package ads.mediation2;

/**
 * <p>{@link AdInfo} 는 광고 요청 정보와 광고 응답 정보를 공통으로 포함한다.</p>
 *
 * @hide
 */
public interface AdInfo {
    /**
     * @return 기본 광고 정보
     */
    AdParam getAdParam();

    /**
     * @return 광고 소스 이름
     */
    String getAdProviderName();

    /**
     * @return 광고 주요 응답 정보
     */
    AdResponseInfo getResponseInfo();
}
