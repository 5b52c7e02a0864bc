/*
 * Defers a reward callback: run hands the listener, ad and map to a static v2 method picked by
 * kind, 0 for h, 1 for C and anything else for L. The map is forwarded unchanged.
 */
package app.callbacks2;

import com.applovin.impl.v2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

public final class AdRewardRunnable implements Runnable {

    public final int kind;
    public final AppLovinAdRewardListener listener;
    public final AppLovinAd ad;
    /**
     * Raw Map with no type parameters; its contents are not inspected here.
     */
    public final Map map;

    public AdRewardRunnable(AppLovinAdRewardListener listener, AppLovinAd ad, Map map, int i) {
        kind = i;
        this.listener = listener;
        this.ad = ad;
        this.map = map;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                v2.h(listener, ad, map);
                return;
            case 1:
                v2.C(listener, ad, map);
                return;
            default:
                // The default catches every kind outside 0 and 1, so no kind value throws.
                v2.L(listener, ad, map);
        }
    }

}
