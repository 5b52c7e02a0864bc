// Stand-in for the Eltetec offerwall SDK (not served by Maven): reads and spends a user's offerwall points on the offerwall server. That server can't be reached here, so every request reports a network error (on the main thread); nothing is spent.
package com.eltetec.offerwall.utils.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.eltetec.offerwall.model.config.OfferwallConfig;

public class PointLoader {
    private final EltetecOfferwallPointListener listener;

    public PointLoader(Context context, EltetecOfferwallPointListener listener) {
        this.listener = listener;
    }

    public void loadPoint(OfferwallConfig config) {
        failUnreachable();
    }

    public void usePoint(OfferwallConfig config, int point) {
        failUnreachable();
    }

    private void failUnreachable() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(TicketCountLoader.ERROR_NETWORK, "The offerwall server can't be reached.");
            }
        });
    }
}
