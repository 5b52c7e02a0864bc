package ads.mediation2;

/**
 * 성별
 */
public enum Gender {
    /**
     * 남성
     */
    MALE("M"),
    /**
     * 여성
     */
    FEMALE("F"),
    /**
     * 성별 정보가 없거나 확실하지 않는 경우 선택
     */
    UNKNOWN("O");

    public final String code;

    Gender(String code) {
        this.code = code;
    }

    /**
     * @return String genderCode
     */
    public String getCode() {
        return code;
    }

    /**
     * @param genderCode ("M":남자 ,"F":여자 ,"O":알 수 없음), 대소문자 구분 없음.
     * @return Gender Type, 일치하는 값이 없으면 null
     */
    public static Gender valueOfCode(String genderCode) {
        for (Gender e : values()) {
            if (e.code.equalsIgnoreCase(genderCode)) {
                return e;
            }
        }
        return null;
    }
}
