// Stand-in for the Moloco SDK's MRAID ad activity (the SDK is not served on Maven Central).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

public class MraidActivity extends ComponentActivity {
    /** The ad that asked for the result is absent, so the activity just closes. */
    public static void a(MraidActivity activity, ActivityResult result) {
        activity.finish();
    }
}
