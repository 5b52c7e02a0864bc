// Stand-in for the NAVER GFP SDK, which Maven Central doesn't serve: its view tree helper.
package com.naver.gfpsdk.internal.util;

import android.view.View;

import androidx.annotation.Nullable;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** The top of the view's hierarchy, or null without a view. */
    @Nullable
    public static View getTopmostView(@Nullable View view) {
        return view == null ? null : view.getRootView();
    }
}
