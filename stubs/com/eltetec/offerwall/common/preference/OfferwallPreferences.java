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

    public void setBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /** Makes sure the settings file exists for the app, so later reads find it. */
    public void init(Context context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public long getLong(Context context, String key, long defaultValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    public void putLong(Context context, String key, long value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /** A null value removes the key. */
    public void putString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** The same as {@link #getBoolean}. */
    public boolean getValue(Context context, String key, boolean defaultValue) {
        return getBoolean(context, key, defaultValue);
    }

    /** The same as {@link #setBoolean}. */
    public void putValue(Context context, String key, boolean value) {
        setBoolean(context, key, value);
    }

    /** The same as {@link #getString}. */
    public String getValue(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    /** The same as {@link #putString}. */
    public void putValue(Context context, String key, String value) {
        putString(context, key, value);
    }

    /** Records an offer whose daily limit is reached. */
    public void addDailyAppKey(Context context, String appKey) {
        addToSet(context, "offerwall_daily_appkeys", appKey);
    }

    /** Records an offer the user has completed. */
    public void addCompletedAppKey(Context context, String appKey) {
        addToSet(context, "offerwall_completed_appkeys", appKey);
    }

    private void addToSet(Context context, String key, String value) {
        android.content.SharedPreferences prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        java.util.Set<String> values = new java.util.HashSet<>(prefs.getStringSet(key, new java.util.HashSet<String>()));
        values.add(value);
        prefs.edit().putStringSet(key, values).apply();
    }
}
