package ads.mediation2;

/**
 * @hide
 */
public interface NativeSimpleAdListener {

    /**
     * 네이티브 단일광고 로드 성공 콜백
     *
     * @param mediatedAd 로드 된 네이티브 단일광고
     */
    void onNativeSimpleAdLoaded(MediatedAd mediatedAd);
}
