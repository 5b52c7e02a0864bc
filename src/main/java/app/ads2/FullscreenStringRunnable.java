/*
 * Carries a MaxFullscreenAdImpl and a placement string into a Runnable and, when run, passes both
 * to one of three static methods chosen by the action code.
 */
package app.ads2;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public final class FullscreenStringRunnable implements Runnable
{
    public final int action;

    public final MaxFullscreenAdImpl fullscreenAd;

    public final String placement;

    public FullscreenStringRunnable(MaxFullscreenAdImpl fullscreenAd, String placement, int action)
    {
        this.action = action;
        this.fullscreenAd = fullscreenAd;
        this.placement = placement;
    }

    @Override
    public final void run()
    {
        // 0 maps to c, 1 to t, and any other value, such as 2 or -1, to s; placement is passed on
        // exactly as given to the constructor, unchecked.
        switch (action)
        {
            case 0:
                MaxFullscreenAdImpl.c(fullscreenAd, placement);
                break;
            case 1:
                MaxFullscreenAdImpl.t(fullscreenAd, placement);
                break;
            default:
                MaxFullscreenAdImpl.s(fullscreenAd, placement);
                break;
        }
    }
}
