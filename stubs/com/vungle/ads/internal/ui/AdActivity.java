// Stand-in for the Vungle ad SDK's ad activity (the SDK is not served on Maven Central).
package com.vungle.ads.internal.ui;

import android.app.Activity;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public class AdActivity extends Activity {
    /** There is no ad layout to pad, so the insets are handed back unconsumed. */
    public static WindowInsetsCompat b(AdActivity activity, View view, WindowInsetsCompat insets) {
        return insets;
    }
}
