/*
 * Defers a MAX ad listener callback: run forwards the flag, listener and ad to one of four static
 * v2 methods picked by kind, 0 to p, 1 to I, 2 to G and any other value to w.
 */
package app.callbacks2;

import com.applovin.impl.v2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class MaxAdRunnable implements Runnable {

    public final int kind;
    /**
     * Not read here; it is only forwarded as the first argument of the chosen v2 method.
     */
    public final boolean flag;
    public final MaxAdListener listener;
    public final MaxAd ad;

    public MaxAdRunnable(boolean flag, MaxAdListener listener, MaxAd ad, int i) {
        kind = i;
        this.flag = flag;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                v2.p(flag, listener, ad);
                return;
            case 1:
                v2.I(flag, listener, ad);
                return;
            case 2:
                v2.G(flag, listener, ad);
                return;
            default:
                // Every kind above 2, or below 0, ends up here.
                v2.w(flag, listener, ad);
        }
    }

}
