/*
 * Receives an Activity and forwards it, cast to one of two debugger activity types, together with
 * source, adUnit and sdk to p. Kind 0 casts to MaxDebuggerAdUnitDetailActivity and calls p.b; any
 * other kind casts to MaxDebuggerWaterfallSegmentsActivity and calls p.c.
 */
package app.callbacks2;

import android.app.Activity;

import com.applovin.impl.l2;
import com.applovin.impl.n_2;
import com.applovin.impl.p;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerWaterfallSegmentsActivity;

public final class DebuggerActivityCallback implements com.applovin.impl.d_2.b_2 {
    public final int kind;
    public final n_2 source;
    public final l2 adUnit;
    public final com.applovin.impl.sdk.l sdk;

    public DebuggerActivityCallback(n_2 source, l2 adUnit, com.applovin.impl.sdk.l sdk, int kind) {
        this.kind = kind;
        this.source = source;
        this.adUnit = adUnit;
        this.sdk = sdk;
    }

    @Override
    public final void a(Activity activity) {
        // The activity passed in must be of the class that kind expects, otherwise the cast throws
        // ClassCastException before p is called.
        switch (kind) {
            case 0:
                {
					com.applovin.impl.sdk.l sdk = this.sdk;
					MaxDebuggerAdUnitDetailActivity activity1 = (MaxDebuggerAdUnitDetailActivity) activity;
					l2 adUnit = this.adUnit;
                    p.b(this.source, adUnit, sdk, activity1);
                    return;
                }
            default:
                {
					com.applovin.impl.sdk.l sdk = this.sdk;
					MaxDebuggerWaterfallSegmentsActivity activity1 = (MaxDebuggerWaterfallSegmentsActivity) activity;
					l2 adUnit = this.adUnit;
                    p.c(this.source, adUnit, sdk, activity1);
                    return;
                }
        }
    }
}
