/*
 * Defers one of two static MaxAdViewImpl calls, each taking the ad view and a d3_2 listener, so
 * the call can run later as a Runnable; the action code picks the call.
 */
package app.ads2;

import com.applovin.impl.d3_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;

public final class AdViewEventRunnable implements Runnable
{
    public final int action;

    public final MaxAdViewImpl adView;

    public final d3_2 listener;

    public AdViewEventRunnable(MaxAdViewImpl adView, d3_2 listener, int action)
    {
        this.action = action;
        this.adView = adView;
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        // Only 0 selects c; every other value, negatives included, falls through to m.
        switch (action)
        {
            case 0:
                MaxAdViewImpl.c(adView, listener);
                break;
            default:
                MaxAdViewImpl.m(adView, listener);
                break;
        }
    }
}
