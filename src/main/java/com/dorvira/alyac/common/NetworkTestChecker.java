package com.dorvira.alyac.common;

import android.content.Context;

/**
 * Whether the app runs in a closed network (an installation without the public internet, such as
 * a company's internal network). A closed-network build says so with the boolean resource
 * config_closed_network; builds without it are not closed-network builds.
 */
public final class NetworkTestChecker {
    private NetworkTestChecker() {
    }

    public static boolean isClosedNetwork(Context context) {
        int id = context.getResources().getIdentifier("config_closed_network", "bool", context.getPackageName());
        return id != 0 && context.getResources().getBoolean(id);
    }
}
