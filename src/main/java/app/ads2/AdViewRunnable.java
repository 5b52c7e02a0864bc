/*
 * Wraps a MaxAdViewImpl so a static method on it can run later as a Runnable, with an integer
 * action choosing between two such methods.
 */
package app.ads2;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;

public final class AdViewRunnable implements Runnable
{
    public final int action;

    public final MaxAdViewImpl adView;

    public AdViewRunnable(MaxAdViewImpl adView, int action)
    {
        this.action = action;
        this.adView = adView;
    }

    @Override
    public final void run()
    {
        // Action 0 runs k; any other value runs n.
        switch (action)
        {
            case 0:
                MaxAdViewImpl.k(adView);
                break;
            default:
                MaxAdViewImpl.n(adView);
                break;
        }
    }
}
