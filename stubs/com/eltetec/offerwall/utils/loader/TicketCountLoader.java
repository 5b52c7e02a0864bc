// Stand-in for the Eltetec offerwall SDK (not served by Maven): loads the ticket offerwall's layout settings, the user's ticket count and the ticket products from the offerwall server. That server can't be reached here, so every load reports a network error (on the main thread).
package com.eltetec.offerwall.utils.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.eltetec.offerwall.model.config.OfferwallConfig;

public class TicketCountLoader {
    /** The code a load reports when the offerwall server doesn't answer. */
    public static final int ERROR_NETWORK = 1001;

    public interface TicketLoadCallback {
        void onLoaded(Object response);

        void onError(int code, String error);

        void onLoadedWithExtra(Object response, Object extra);
    }

    private final TicketLoadCallback callback;

    public TicketCountLoader(Context context, TicketLoadCallback callback) {
        this.callback = callback;
    }

    /** Loads the layout settings of the ticket offerwall. */
    public void load(OfferwallConfig config) {
        failUnreachable();
    }

    public void loadTicketCount(OfferwallConfig config) {
        failUnreachable();
    }

    public void loadProducts(OfferwallConfig config) {
        failUnreachable();
    }

    private void failUnreachable() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ERROR_NETWORK, "The offerwall server can't be reached.");
            }
        });
    }
}
