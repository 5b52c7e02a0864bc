// Stand-in for the Kakao AdFit SDK's in-app browser layout (the SDK is not served on Maven Central).
package com.kakao.adfit.common.inappbrowser.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class IABLayout extends FrameLayout {
    public IABLayout(Context context) {
        super(context);
    }

    /** Click on the browser's controls; there is no browser here, so nothing happens. */
    public static void c(IABLayout layout, View view) {
    }
}
