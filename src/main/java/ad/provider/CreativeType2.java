package ad.provider;

public enum CreativeType2 {
    BANNER_IMAGE("BI"),           // banner creative image type
    BANNER_NATIVE("BN"),           // banner creative native type
    FEED_NATIVE("FN");             // feed creative native type

    public final String code;

    CreativeType2(final String code){
        this.code = code;
    }

    /**
     * This needs an exact constant name. An unknown name throws IllegalArgumentException.
     */
    public static CreativeType2 fromName(final String lockingType) {
        return Enum.valueOf(CreativeType2.class, lockingType);
    }

    /**
     * The code match ignores case. A null or unknown code returns null instead of a default, so
     * callers must check the result.
     */
    public static CreativeType2 fromCode(String code) {
        for(CreativeType2 currentType : CreativeType2.values()) {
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
