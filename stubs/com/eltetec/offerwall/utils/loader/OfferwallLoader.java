// Stand-in for the Eltetec offerwall SDK (not served by Maven): loads the offer list from the offerwall server and reports starting (attp), checking and completing an offer. That server can't be reached here, so every request reports a network error (on the main thread).
package com.eltetec.offerwall.utils.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.eltetec.offerwall.model.config.OfferwallConfig;
import com.eltetec.offerwall.model.layout.LayoutSettings;
import com.eltetec.offerwall.model.offer.OfferItem;
import com.eltetec.offerwall.model.view.OfferInfo;

import java.util.ArrayList;

public class OfferwallLoader {
    public interface OfferwallLoaderCallback {
        void onReceiveOfferwall(ArrayList<OfferItem> offerList, LayoutSettings layoutSettings, OfferInfo offerInfo);

        void onCheckSuccessResult(boolean isSuccess, String appKey);

        void onSuccessComp(String appKey, String message);

        void onSuccessAttp(String url, String appKey);

        void onError(int errorCode, String errorMessage, String appKey);
    }

    private final OfferwallLoaderCallback callback;

    public OfferwallLoader(Context context, OfferwallLoaderCallback callback) {
        this.callback = callback;
    }

    public void loadOfferwall(OfferwallConfig config, int pageIndex) {
        failUnreachable(null);
    }

    public void requestAttp(OfferwallConfig config, String appKey) {
        failUnreachable(appKey);
    }

    public void checkAttpStatus(OfferwallConfig config, String appKey) {
        failUnreachable(appKey);
    }

    public void requestComplete(OfferwallConfig config, String appKey) {
        failUnreachable(appKey);
    }

    private void failUnreachable(final String appKey) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(TicketCountLoader.ERROR_NETWORK, "The offerwall server can't be reached.", appKey);
            }
        });
    }
}
