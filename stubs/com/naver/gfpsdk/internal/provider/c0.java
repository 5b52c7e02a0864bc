// Stand-in for a NAVER GFP ad SDK internal: the ad-mute view's click handlers (the SDK's internals aren't served); no mute feedback is sent.
package com.naver.gfpsdk.internal.provider;

import android.view.View;

import ad.view.AdChoiceIcon;

public final class c0 {
    /** Click on the ad choices icon. */
    public static void a(c0 target, AdChoiceIcon icon, View view) {
    }

    /** Click on an ad-mute reason. */
    public static void a(c0 target, b_2 reason, View view) {
    }
}
