/*
 * Defers an ad display callback: run passes the stored listener and ad to one of two static v2
 * methods, with kind 0 selecting v2.i and every other kind v2.M.
 */
package app.callbacks2;

import com.applovin.impl.v2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class AdDisplayRunnable implements Runnable {

    public final int kind;
    public final AppLovinAdDisplayListener listener;
    public final AppLovinAd ad;

    public AdDisplayRunnable(AppLovinAdDisplayListener listener, AppLovinAd ad, int i) {
        kind = i;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                v2.i(listener, ad);
                return;
            default:
                // Any kind except 0 lands here, so an unexpected kind is not rejected.
                v2.M(listener, ad);
        }
    }

}
