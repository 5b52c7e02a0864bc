/*
 * Supplies the fallback operational-metrics endpoint and a default config built on that same
 * endpoint with a 600-second polling interval, both fixed once at class initialisation.
 */
package com.moloco.sdk.internal.configs;

import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.NotNull;

public abstract class OperationalMetricsDefaults {

    @NotNull
    public static final String DEFAULT_REPORTING_URL;

    @NotNull
    public static final OperationalMetricsConfig DEFAULT_CONFIG;

    static {
        DEFAULT_REPORTING_URL = "https://opmetrics.sdk-vendor.example/v1/sdk/send/metrics/operational";
        // 600 seconds is a ten-minute polling interval. The URL literal is repeated rather than
        // read from DEFAULT_REPORTING_URL, so changing one does not change the other.
        DEFAULT_CONFIG = new OperationalMetricsConfig("https://opmetrics.sdk-vendor.example/v1/sdk/send/metrics/operational", 600);
    }

    @NotNull
    public static final String getDefaultReportingUrl() {
        return DEFAULT_REPORTING_URL;
    }

    @NotNull
    public static final OperationalMetricsConfig getDefaultConfig() {
        return DEFAULT_CONFIG;
    }

   @VisibleForTesting(
        otherwise = 2
    )
    public static void initForTesting() {
    }
}
