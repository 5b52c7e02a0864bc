/*
 * Defers a native-ad listener callback: run passes the flag, listener and ad to v2.v when kind is
 * 0 and to v2.r otherwise. Nothing is checked or transformed before the call.
 */
package app.callbacks2;

import com.applovin.impl.v2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;

public final class MaxNativeAdRunnable implements Runnable {

    public final int kind;
    public final boolean flag;
    public final MaxNativeAdListener listener;
    public final MaxAd ad;

    public MaxNativeAdRunnable(boolean flag, MaxNativeAdListener listener, MaxAd ad, int i) {
        kind = i;
        this.flag = flag;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                v2.v(flag, listener, ad);
                return;
            default:
                // Taken for every kind other than 0.
                v2.r(flag, listener, ad);
        }
    }

}
