/*
 * Holds the string keys for configuration values as shared constants, so every caller uses the
 * same spelling for each key.
 */
package com.bd.android.shared.config;

/**
 * Only static constants live here and no instance state exists, so the class never needs to be
 * instantiated.
 */
public class ConfigKeys {
    public final static String KEY_RATE_US_UNDISMISS_PERIOD = "rate_us_undismiss_period_in_days";
    public static final String KEY_RATE_US_ON_DEMAND_SCAN = "rate_us_on_demand_scan_count";
    public static final String KEY_RATE_US_RECOMMENDATION = "rate_us_recommendation_count";
    public static final String KEY_UNKNOWN_SOURCES_INTERNET_OFF = "unknown_sources_internet_off_period";
    public final static String KEY_VPN_AF_HOST_URL = "vpn_af_url";
    public static final String KEY_ACCOUNT_PRIVACY_CHECK_PERIOD = "account_privacy_check_period";
    public final static String KEY_APPLOCK_LEGACY_MODE = "applock_legacy_mode";
    public final static String KEY_APPLOCK_TOAST_PERIOD = "applock_toast_period";
    public final static String KEY_DELTA_T_REVERT_V2 = "delta_time_scan_v2";
    public final static String KEY_EXPERIMENT4 ="upsell_card_layout_experiment";
}
