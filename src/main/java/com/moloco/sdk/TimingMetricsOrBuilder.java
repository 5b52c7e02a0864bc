/*
 * Read-only view of a protobuf lite message with two repeated fields: count metrics and duration
 * metrics.
 */
package com.moloco.sdk;

import java.util.List;

public interface TimingMetricsOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Index i ranges from zero to getCountsCount() minus one.
     */
    CountMetric getCounts(int i);

    int getCountsCount();

    List<CountMetric> getCountsList();

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    DurationMetric getDurations(int i);

    int getDurationsCount();

    List<DurationMetric> getDurationsList();

    @Override
    boolean isInitialized();
}
