/*
 * Defers a click report or a timeout check to a handler: action 0 calls onAdClick, and any other
 * value calls checkTimeout on the same client.
 */
package ad.mraid2;

import com.mmc.man.view.AdManView;

public final class ClickOrTimeoutTask implements Runnable {
    /**
     * AdWebViewClient passes 0 for clicks and 1 for the onPageStarted timeout.
     */
    public final int action;
    public final AdManView view;
    public final AdWebViewClient client;

    public ClickOrTimeoutTask(AdWebViewClient aClient, AdManView aView, int aAction) {
        this.action = aAction;
        this.client = aClient;
        this.view = aView;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.client.onAdClick(this.view);
                return;
            default:
                this.client.checkTimeout(this.view);
                return;
        }
    }
}
