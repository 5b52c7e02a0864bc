/*
 * Adapts the SDK debugger's activity callback so one class serves two screens. The index chosen at
 * construction decides whether the activity handed to a is cast to the ad-unit detail screen or to
 * the waterfalls list screen. That activity is then passed, with the stored target and sdk, to a
 * static method of q_2.
 */
package app.callbacks2;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

public final class ActivityCallback implements com.applovin.impl.d_2.b_2 {

    public final int caseIndex;
    public final com.applovin.impl.n_2 target;
    public final com.applovin.impl.sdk.l sdk;

    public ActivityCallback(com.applovin.impl.n_2 target, com.applovin.impl.sdk.l sdk, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.sdk = sdk;
    }

    @Override
    public final void a(Activity activity) {
        // Index 0 expects a detail activity and every other index expects a waterfalls list
        // activity; an activity of the other type throws ClassCastException at the cast.
        switch (this.caseIndex) {
            case 0:
                com.applovin.impl.sdk.l detailSdk = this.sdk;
                MaxDebuggerAdUnitDetailActivity detailActivity = (MaxDebuggerAdUnitDetailActivity) activity;
                com.applovin.impl.q_2.c(this.target, detailSdk, detailActivity);
                break;
            default:
                com.applovin.impl.sdk.l waterfallsSdk = this.sdk;
                MaxDebuggerAdUnitWaterfallsListActivity waterfallsActivity = (MaxDebuggerAdUnitWaterfallsListActivity) activity;
                com.applovin.impl.q_2.b(this.target, waterfallsSdk, waterfallsActivity);
        }
    }
}
