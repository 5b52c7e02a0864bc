// Stand-in for the sender of the KISA statistics report to the product's statistics server (the server can't be had).
package lc;

import android.util.Log;

public enum KisaStatisticsSender {
    INSTANCE;

    /** There is no statistics server to send to, so the request is only logged. */
    public void collectAndSendKisaStatistics() {
        Log.i("KisaStatisticsSender", "No KISA statistics server is configured; nothing was sent.");
    }
}
