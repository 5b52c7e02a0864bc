/*
 * Defers a static n_2 call with the stored handler, ad and context to whichever thread runs it.
 * Mode 0 calls n_2.a, and every other mode calls n_2.b. The fields are final, so an instance
 * performs the same call on each run.
 */
package app.task2;

import android.content.Context;

import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.sdk.n_2;

public final class AdRunnable implements Runnable {
    public final int mode;
    public final n_2 handler;
    public final b_2 ad;
    public final Context context;

    public AdRunnable(final n_2 handler, final b_2 ad, final Context context, final int mode) {
        this.mode = mode;
        this.handler = handler;
        this.ad = ad;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                n_2.a(this.handler, this.ad, this.context);
                return;
            }
            default: {
                n_2.b(this.handler, this.ad, this.context);
                return;
            }
        }
    }
}
