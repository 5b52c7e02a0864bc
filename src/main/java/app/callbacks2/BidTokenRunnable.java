/*
 * Defers a bid-token collection callback: run passes the listener and string to v2.e when kind is
 * 0 and to v2.l otherwise. The string is forwarded as given, without any check.
 */
package app.callbacks2;

import com.applovin.impl.v2;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public final class BidTokenRunnable implements Runnable {

    public final int kind;
    public final AppLovinBidTokenCollectionListener listener;
    public final String text;

    public BidTokenRunnable(AppLovinBidTokenCollectionListener listener, String text, int i) {
        kind = i;
        this.listener = listener;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                v2.e(listener, text);
                return;
            default:
                // Every non-zero kind takes this branch.
                v2.l(listener, text);
        }
    }

}
