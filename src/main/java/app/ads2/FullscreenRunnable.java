/*
 * Puts a static operation on a MaxFullscreenAdImpl behind the Runnable interface, choosing one of
 * two operations by action code.
 */
package app.ads2;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public final class FullscreenRunnable implements Runnable
{
    public final int action;

    public final MaxFullscreenAdImpl fullscreenAd;

    public FullscreenRunnable(MaxFullscreenAdImpl fullscreenAd, int action)
    {
        this.action = action;
        this.fullscreenAd = fullscreenAd;
    }

    @Override
    public final void run()
    {
        // 0 runs n; all other values run l.
        switch (action)
        {
            case 0:
                MaxFullscreenAdImpl.n(fullscreenAd);
                break;
            default:
                MaxFullscreenAdImpl.l(fullscreenAd);
                break;
        }
    }
}
