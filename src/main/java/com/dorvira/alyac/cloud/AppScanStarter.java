package com.dorvira.alyac.cloud;

import android.content.Context;
import android.os.Handler;

import com.dorvira.alyac.satelite.AYSateliteCancelHandler;
import com.dorvira.alyac.satelite.AYSateliteMgr;
import com.dorvira.alyac.satelite.AYSateliteReceiver;

/**
 * Starts one exchange with the product cloud through AYSateliteMgr, of the kind given to start
 * (its net state, e.g. 0 = the safe-score check of the installed packages). The listener hears
 * the exchange's steps on the handler's thread, or why it was not started.
 */
public class AppScanStarter {

    /** Told of each step of the exchange, and of a start refused for the network. */
    public interface Listener extends AYSateliteReceiver, AYSateliteCancelHandler {
    }

    private final Listener listener;
    private final Handler handler;

    public AppScanStarter(Context context, Listener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    public void start(int netState) {
        new AYSateliteMgr(listener, handler, listener).startSendState(netState);
    }
}
