// Stand-in for the Eltetec offerwall SDK (not served by Maven): its resource helpers; ResourceFinder here does the lookups of ui.list.ResourceFinder.
package com.eltetec.offerwall.ui.list;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static final class ResourceFinder {
        private ResourceFinder() {
        }

        public static View findView(Context context, Resources resources, String name, String type, View root) {
            return com.eltetec.offerwall.ui.list.ResourceFinder.findViewByName(context, resources, name, type, root);
        }

        public static String getString(Context context, Resources resources, String name, String type, Context host) {
            return com.eltetec.offerwall.ui.list.ResourceFinder.getStringByName(context, resources, name, type, host);
        }

        public static int getColor(Context context, Resources resources, String name, String type, Resources colorResources) {
            return com.eltetec.offerwall.ui.list.ResourceFinder.getColor(context, resources, name, type, colorResources);
        }
    }
}
