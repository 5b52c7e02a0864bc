/*
 * Derives the store type from the configured app store name: "ONE" gives SKT, "SAMSUNG" gives
 * SAMSUNG, and any other name, null included, falls back to GOOGLE.
 */
package app.license4;

import android.content.Context;

import app.prefs.AppSettings;

public class MarketHelper {
    public static final boolean isTest = false;
    public static MarketType getMarketType(Context context) {
        MarketType ret;
        String marketName = AppSettings.INSTANCE.getAppStoreName();
        if ("ONE".equals(marketName)) {
            ret = MarketType.SKT;
        } else if ("SAMSUNG".equals(marketName)) {
            ret = MarketType.SAMSUNG;
        } else {
            ret = MarketType.GOOGLE;
        }
        return ret;
    }

    public enum MarketType {
        GOOGLE, KT, LGT, SKT, NAVER, APP_FREE, SAMSUNG, TEST, CUSTOM
    }
}
