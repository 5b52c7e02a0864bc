// Stand-in for the NAVER GFP SDK, which Maven Central doesn't serve: its view tree helper.
package com.naver.gfpsdk.internal.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** The top of the view's hierarchy, or null without a view. */
    @Nullable
    public static View getTopmostView(@Nullable View view) {
        return view == null ? null : view.getRootView();
    }

    /** Detaches the view from its parent, if it has one. */
    public static void removeFromParent(@Nullable View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
