// Stand-in for an AppLovin SDK internal view controller of the SDK version the code was written against (not served).
package com.applovin.impl;

import android.view.View;

public final class y1_2 {
    /** Click on the SDK's view; there is no such view here, so nothing happens. */
    public static void a(y1_2 controller, View view) {
    }
}
