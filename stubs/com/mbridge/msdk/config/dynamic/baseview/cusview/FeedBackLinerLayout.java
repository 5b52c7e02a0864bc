// Stand-in for a Mintegral ad SDK internal: the ad feedback option list (the SDK isn't served); no feedback goes out.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public final class FeedBackLinerLayout extends LinearLayout {
    public FeedBackLinerLayout(Context context) {
        super(context);
    }

    /** A feedback option was picked; with no ad network behind it, it is not reported. */
    public static void b(FeedBackLinerLayout layout, RadioButton option, View view) {
    }
}
