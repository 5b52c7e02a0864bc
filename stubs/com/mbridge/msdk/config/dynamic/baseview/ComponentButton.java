// Stand-in for the Mintegral ad SDK's dynamic-view button (the SDK is not served on Maven Central).
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.view.View;
import android.widget.Button;

public class ComponentButton extends Button {
    public ComponentButton(Context context) {
        super(context);
    }

    /** Click on the ad's button; there is no ad here, so nothing happens. */
    public static void a(ComponentButton button, View view) {
    }
}
