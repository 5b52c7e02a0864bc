/*
 * Immutable value holding where operational metrics are reported and how often, with value-based
 * equality, hashing, string form and copy helpers. The URL is null-checked in the constructor and
 * in copy. Each pair of accessors reads one of the two fields.
 */
package com.moloco.sdk.internal.configs;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OperationalMetricsConfig {

    public static final int CURRENT_VERSION = 0;

    @NotNull
    public final String reportingUrl;

    /**
     * Interval in seconds; no range check is applied, so zero or negative values are stored as
     * given.
     */
    public final int pollingIntervalSeconds;

    public OperationalMetricsConfig(@NotNull String reportingUrl, int pollingIntervalSeconds) {
        Intrinsics.checkNotNullParameter(reportingUrl, "reportingUrl");
        this.reportingUrl = reportingUrl;
        this.pollingIntervalSeconds = pollingIntervalSeconds;
    }

    @NotNull
    public final String getReportingUrl() {
        return this.reportingUrl;
    }

    public final int getPollingIntervalSeconds() {
        return this.pollingIntervalSeconds;
    }

    /**
     * Returns the same field as getReportingUrl.
     */
    @NotNull

    public final String getUrl() {
        return this.reportingUrl;
    }

    @Override
    @NotNull

    public String toString() {
        return "OperationalMetricsConfig(reportingUrl=" + this.reportingUrl + ", pollingIntervalSeconds=" + this.pollingIntervalSeconds + ')';
    }

    @NotNull
    public final OperationalMetricsConfig copy(@NotNull String reportingUrl, int pollingIntervalSeconds) {
        Intrinsics.checkNotNullParameter(reportingUrl, "reportingUrl");
        return new OperationalMetricsConfig(reportingUrl, pollingIntervalSeconds);
    }

    // Bits of mask select which arguments fall back to this instance's values.
    public static OperationalMetricsConfig copy$default(OperationalMetricsConfig config, String reportingUrl, int pollingIntervalSeconds, int mask, Object obj) {
        // For example, mask 1 keeps this reportingUrl and takes the passed interval, mask 3 yields
        // a copy equal to this, and mask 0 uses both arguments.
        return config.copy((mask & 1) != 0 ? config.reportingUrl : reportingUrl, (mask & 2) != 0 ? config.pollingIntervalSeconds : pollingIntervalSeconds);
    }

    /**
     * Alias of getPollingIntervalSeconds.
     */
    public final int getIntervalSeconds() {
        return this.pollingIntervalSeconds;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OperationalMetricsConfig)) {
            return false;
        }
        OperationalMetricsConfig other = (OperationalMetricsConfig) obj;
        if (!Intrinsics.areEqual(this.reportingUrl, other.reportingUrl)) {
            return false;
        }
        return this.pollingIntervalSeconds == other.pollingIntervalSeconds;
    }

    @Override
    public int hashCode() {
        // Combines the two fields as 31 * urlHash + interval, the same fields equals compares, so
        // equal configs hash alike.
        int result = this.reportingUrl.hashCode() * 31;
        return Integer.hashCode(this.pollingIntervalSeconds) + result;
    }
}
