package ads.mediation2;

/**
 * 배너 광고 사이즈 설정.
 * <P >배너 사이즈 타입</P>
 * <ul>
 *     <li>{@link #FIXED} : 지정한 width, height 사이즈</li>
 *     <li>{@link #FLUID_WIDTH} : width를 반응형으로 height를 지정한 사이즈</li>
 *     <li>{@link #FLUID_HEIGHT} : width를 지정한 사이즈 height를 반응형으로</li>
 *     <li>{@link #FLUID} : width, height 동시에 반응형으로</li>
 * </ul>
 */
public enum BannerSizeType {
    /**
     * 지정한 width, height 사이즈
     */
    FIXED,
    /**
     * width를 반응형으로 그리고 height를 지정한 사이즈
     */
    FLUID_WIDTH,
    /**
     * width를 지정한 사이즈로 그리고 height를 반응형으로
     */
    FLUID_HEIGHT,
    /**
     * width, height 동시에 반응형으로
     */
    FLUID,
}
