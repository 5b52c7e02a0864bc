// Stand-in for the Eltetec offerwall SDK (not served by Maven): its stored settings, in shared preferences.
package com.eltetec.offerwall.common.preference;

import android.content.Context;

public final class OfferwallPreferences {
    private static final OfferwallPreferences INSTANCE = new OfferwallPreferences();
    private static final String NAME = "eltetec_offerwall";

    private OfferwallPreferences() {
    }

    public static OfferwallPreferences getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
