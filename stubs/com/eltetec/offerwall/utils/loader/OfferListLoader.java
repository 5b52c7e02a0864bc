// Stand-in for the Eltetec offerwall SDK (not served by Maven): asks the offerwall server for the offer list and reports starting (attp) and completing (comp) an offer. That server can't be reached here, so every request reports a network error (code 1001, on the main thread).
package com.eltetec.offerwall.utils.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.eltetec.offerwall.model.config.OfferwallConfig;
import com.eltetec.offerwall.model.offer.OfferItem;

public class OfferListLoader {
    public interface LoadCallback {
        void onReceiveOfferwall(String json);

        void onAttpDone(OfferItem offer, String message);

        void onAttpError(OfferItem offer, int resultCode, String message);

        void onOpenUrl(OfferItem offer, String url);

        void onError(int resultCode, String message);
    }

    private final LoadCallback callback;

    public OfferListLoader(Context context, LoadCallback callback) {
        this.callback = callback;
    }

    public void requestOfferwall(OfferwallConfig config) {
        failUnreachable();
    }

    public void requestAttp(OfferwallConfig config, OfferItem offer) {
        failUnreachable();
    }

    public void requestComp(OfferwallConfig config, OfferItem offer) {
        failUnreachable();
    }

    private void failUnreachable() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(TicketCountLoader.ERROR_NETWORK, "The offerwall server can't be reached.");
            }
        });
    }
}
