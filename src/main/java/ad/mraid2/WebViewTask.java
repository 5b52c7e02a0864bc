/*
 * Runnable that, on whichever thread runs it, calls owner.sendSupports when action is 0 and
 * owner.destroyWebView for any other action value.
 */
package ad.mraid2;

public final class WebViewTask implements Runnable {

    public final int action;
    public final MraidWebView owner;

    public WebViewTask(MraidWebView owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: owner.sendSupports(); break;
            default: owner.destroyWebView(); break;
        }
    }
}
