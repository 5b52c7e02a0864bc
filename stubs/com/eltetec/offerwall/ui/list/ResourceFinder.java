// Stand-in for the Eltetec offerwall SDK (not served by Maven): looks up the host app's views and strings by name, as the offerwall's layouts are the host's resources.
package com.eltetec.offerwall.ui.list;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

public final class ResourceFinder {
    private ResourceFinder() {
    }

    public static View findViewByName(Context context, Resources resources, String name, String type, View root) {
        return root.findViewById(resources.getIdentifier(name, type, context.getPackageName()));
    }

    /** The string of that name, or "" when the host has none. */
    public static String getStringByName(Context context, Resources resources, String name, String type, Context host) {
        int id = resources.getIdentifier(name, type, host.getPackageName());
        return id == 0 ? "" : resources.getString(id);
    }

    /** The same as {@link #findViewByName}. */
    public static View findView(Context context, Resources resources, String name, String type, View root) {
        return findViewByName(context, resources, name, type, root);
    }

    /** The same as {@link #getStringByName}. */
    public static String getString(Context context, Resources resources, String name, String type, Context host) {
        return getStringByName(context, resources, name, type, host);
    }

    /** The colour of that name from the given resources. */
    public static int getColor(Context context, Resources resources, String name, String type, Resources colorResources) {
        return colorResources.getColor(resources.getIdentifier(name, type, context.getPackageName()));
    }
}
