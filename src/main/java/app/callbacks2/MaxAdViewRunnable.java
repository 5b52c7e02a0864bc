/*
 * Defers a MAX ad-view listener callback, handing the flag, listener and ad to v2.D when kind is 0
 * and to v2.O for every other kind. The boolean is not read here, only forwarded.
 */
package app.callbacks2;

import com.applovin.impl.v2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public final class MaxAdViewRunnable implements Runnable {

    public final int kind;
    public final boolean flag;
    public final MaxAdViewAdListener listener;
    public final MaxAd ad;

    public MaxAdViewRunnable(boolean flag, MaxAdViewAdListener listener, MaxAd ad, int i) {
        kind = i;
        this.flag = flag;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                v2.D(flag, listener, ad);
                return;
            default:
                // Any non-zero kind is accepted and routed here.
                v2.O(flag, listener, ad);
        }
    }

}
