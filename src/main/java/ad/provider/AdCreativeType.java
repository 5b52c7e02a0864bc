package ad.provider;

import androidx.annotation.NonNull;

public enum AdCreativeType {
    BANNER("BANNER"),

    /**
     * 네이티브 광고 타입 입니다.
     */
    NATIVE("NATIVE"),

    /**
     * 비디오 광고 타입 입니다.
     */
    VIDEO("VIDEO"),

    COMBINED("COMBINED"),

    UNKNOWN("UNKNOWN");

    /**
     * Matches the constant name exactly. valueOf throws for an unknown name and for null.
     */
    public static AdCreativeType fromName(String content) {
        return AdCreativeType.valueOf(content);
    }

    /**
     * Matches the value ignoring case, so "native" gives NATIVE. Returns null for no match or a
     * null argument.
     */
    public static AdCreativeType fromValue(String value) {
        for (AdCreativeType e2 : values()) {
            if (e2.value.equalsIgnoreCase(value)) {
                return e2;
            }
        }

        return null;
    }

    public final String value;

    AdCreativeType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * @return AdType의 문자열 이름
     * @see #fromName(String)
     * @see #fromValue(String)
     */
    @NonNull
    @Override
    public String toString() {
        return this.value;
    }
}
