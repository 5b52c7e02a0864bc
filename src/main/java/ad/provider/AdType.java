/*
 * Enumerates four ad types, each carrying a string value identical to its name; toString returns
 * that value and fromValue matches it.
 */
package ad.provider;

import androidx.annotation.NonNull;

/**
 * Ad types
 */
public enum AdType {
    REWARDED("REWARDED"),
    INTERSTITIAL("INTERSTITIAL"),
    INSTREAM_VIDEO("INSTREAM_VIDEO"),
    BANNER("BANNER");

    public final String value;

    AdType(String value) {
        this.value = value;
    }

    public static AdType fromName(String lockingType) {
        return Enum.valueOf(AdType.class, lockingType);
    }

    /**
     * Matches case-insensitively and falls back to BANNER for unknown or null input, e.g.
     * "rewarded" gives REWARDED and "native" gives BANNER.
     */
    public static AdType fromValue(String value) {
        for(AdType currentType : AdType.values()) {
            if (currentType.getValue().equalsIgnoreCase(value)) {
                return currentType;
            }
        }

        return BANNER;
    }

    @NonNull @Override public String toString() {
        return this.value;
    }

    public String getValue() {
        return value;
    }

}
