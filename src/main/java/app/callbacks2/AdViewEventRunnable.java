/*
 * Defers an ad-view event: run forwards the listener, ad and AppLovinAdView to v2.E for kind 0,
 * v2.H for kind 1 and v2.A for any other kind. All fields are final and set once, so each instance
 * always replays the same arguments.
 */
package app.callbacks2;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.v2;
import com.applovin.sdk.AppLovinAd;

public final class AdViewEventRunnable implements Runnable {

    public final int kind;
    public final AppLovinAdViewEventListener listener;
    public final AppLovinAd ad;
    public final AppLovinAdView view;

    public AdViewEventRunnable(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView view, int i) {
        kind = i;
        this.listener = listener;
        this.ad = ad;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                v2.E(listener, ad, view);
                return;
            case 1:
                v2.H(listener, ad, view);
                return;
            default:
                // Reached by any kind besides 0 and 1, including negative values.
                v2.A(listener, ad, view);
        }
    }

}
