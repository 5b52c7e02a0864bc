package ads.mediation2;

/**
 * 각각의 Experience 들의 타입을 알려줍니다.
 * <ul>
 *     <li>{@link #EXPERIENCE_TYPE_REWARDED} 리워드 타입</li>
 *     <li>{@link #EXPERIENCE_TYPE_REWARDED_INTERSTITIAL} 리워드 인터스티셜 타입</li>
 * </ul>
 *
 * @see #EXPERIENCE_TYPE_REWARDED
 * @see #EXPERIENCE_TYPE_REWARDED_INTERSTITIAL
 */
public class AdExperience {

    /**
     * Expected to be one of the EXPERIENCE_TYPE constants, but nothing rejects other ints.
     */
    public final int experienceType;

    // 리워드 타입
    public static final int EXPERIENCE_TYPE_REWARDED = 0;

    // 리워드 인터스티셜 타입
    public static final int EXPERIENCE_TYPE_REWARDED_INTERSTITIAL = 1;

    /**
     * 경험 타입 반환
     *
     * @return 경험 타입
     */
    public int getExperienceType() {
        return experienceType;
    }

    // 광고 경험 빌더
    public static final class AdExperienceBuilder {

        public int experienceType;

        /**
         * Defaults to EXPERIENCE_TYPE_REWARDED when setExperienceType is never called.
         */
        public AdExperienceBuilder() {
            this.experienceType = EXPERIENCE_TYPE_REWARDED;
        }

        /**
         * 경험 타입 설정
         *
         * @param experienceType 경험 타입
         * @return 광고 경험 빌더
         */
        public AdExperienceBuilder setExperienceType(int experienceType) {
            this.experienceType = experienceType;
            return this;
        }

        public AdExperience build() {
            return new AdExperience(this);
        }
    }

    /**
     * Copies the builder's value at build time, so later builder changes do not affect built
     * objects.
     */
    public AdExperience(AdExperienceBuilder builder) {
        this.experienceType = builder.experienceType;
    }
}
