package ad.provider;

import androidx.annotation.NonNull;

public enum AdType2 {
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
    public static AdType2 fromName(String content) {
        return AdType2.valueOf(content);
    }

    /**
     * Matches the value ignoring case, so "native" gives NATIVE. Returns null for no match or a
     * null argument.
     */
    public static AdType2 fromValue(String value) {
        for (AdType2 e2 : values()) {
            if (e2.value.equalsIgnoreCase(value)) {
                return e2;
            }
        }

        return null;
    }

    public final String value;

    AdType2(String value) {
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
