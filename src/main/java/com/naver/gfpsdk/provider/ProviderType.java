/*
 * Provider SDKs an ad can be served through; parse turns a name from text into a constant.
 */
package com.naver.gfpsdk.provider;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public enum ProviderType {

    // PROVIDER SDK
    NDA,
    NDA_VIDEO,
    DFP,
    IMA,
    FAN,
    INMOBI,
    UNITY
    ;

    /**
     * Linear case-insensitive scan: "ima" gives IMA, while null or an unknown name gives null.
     */
    @Nullable
    public static ProviderType parse(@Nullable String typeStr) {
        ProviderType[] providerTypes = ProviderType.values();

        for (ProviderType type : providerTypes) {
            if (type.name().equalsIgnoreCase(typeStr)) {
                return type;
            }
        }

        return null;
    }
}
