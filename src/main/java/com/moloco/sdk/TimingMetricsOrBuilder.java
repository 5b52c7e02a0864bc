package com.moloco.sdk;

import java.util.List;

public interface TimingMetricsOrBuilder extends proto.MessageLiteOrBuilder {
    /**
     * Index i must be from zero up to getCountsCount() minus one.
     */
    CountMetric getCounts(int i);

    int getCountsCount();

    List<CountMetric> getCountsList();

    @Override
    proto.MessageLite getDefaultInstanceForType();

    DurationMetric getDurations(int i);

    int getDurationsCount();

    List<DurationMetric> getDurationsList();

    @Override
    boolean isInitialized();
}
