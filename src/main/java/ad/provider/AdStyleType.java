package ad.provider;

public enum AdStyleType {
    BANNER_IMAGE("BI"),           // banner creative image type
    BANNER_NATIVE("BN"),           // banner creative native type
    FEED_NATIVE("FN");             // feed creative native type

    public final String code;

    AdStyleType(final String code){
        this.code = code;
    }

    /**
     * This needs an exact constant name. An unknown name throws IllegalArgumentException.
     */
    public static AdStyleType fromName(final String lockingType) {
        return Enum.valueOf(AdStyleType.class, lockingType);
    }

    /**
     * The code match ignores case. A null or unknown code returns null instead of a default, so
     * callers must check the result.
     */
    public static AdStyleType fromCode(String code) {
        for(AdStyleType currentType : AdStyleType.values()) {
            if (currentType.code.equalsIgnoreCase(code)) {
                return currentType;
            }
        }
        return null;
    }

    public String getCode() {
        return this.code;
    }
}
