/*
 * Packs a MaxFullscreenAdImpl and an e3_2 listener into a Runnable, so one of two static calls on
 * the pair can be executed later; the stored action code decides which.
 */
package app.ads2;

import com.applovin.impl.e3_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public final class FullscreenEventRunnable implements Runnable
{
    public final int action;

    public final MaxFullscreenAdImpl fullscreenAd;

    public final e3_2 listener;

    public FullscreenEventRunnable(MaxFullscreenAdImpl fullscreenAd, e3_2 listener, int action)
    {
        this.action = action;
        this.fullscreenAd = fullscreenAd;
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        // Action 0 calls q; every other action value calls u with the same ad and listener.
        switch (action)
        {
            case 0:
                MaxFullscreenAdImpl.q(fullscreenAd, listener);
                break;
            default:
                MaxFullscreenAdImpl.u(fullscreenAd, listener);
                break;
        }
    }
}
