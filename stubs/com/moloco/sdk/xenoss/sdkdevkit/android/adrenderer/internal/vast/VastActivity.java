// Stand-in for the Moloco SDK's VAST ad activity (the SDK is not served on Maven Central).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

public class VastActivity extends ComponentActivity {
    /** The ad that asked for the result is absent, so the activity just closes. */
    public static void a(VastActivity activity, ActivityResult result) {
        activity.finish();
    }
}
