/*
 * Captures one call to an AdManView method together with its five arguments, so the call runs
 * later on whichever thread runs this Runnable. The mode picks the method: 0 calls c, 1 calls a,
 * and any other value calls d, each with the same arguments in the same order.
 */
package app.ads.ui;

import com.mmc.man.data.AdData;
import com.mmc.man.view.AdManView;

public final class AdManRunnable implements Runnable {

    private final int mode;

    private final AdData data;
    private final Object adList;
    private final String from;
    private final String flag;
    private final String flagStr;
    private final AdManView view;

    public AdManRunnable(AdManView view, AdData data, Object adList, String from, String flag, String flagStr, int mode) {
        this.mode = mode;
        this.view = view;
        this.data = data;
        this.adList = adList;
        this.from = from;
        this.flag = flag;
        this.flagStr = flagStr;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                view.c(data, adList, from, flag, flagStr);
                break;
            case 1:
                view.a(data, adList, from, flag, flagStr);
                break;
            default:
                view.d(data, adList, from, flag, flagStr);
                break;
        }
    }
}
