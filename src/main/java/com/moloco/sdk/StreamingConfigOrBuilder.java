/*
 * Read-only accessors for a protobuf lite message holding a double seconds value and a long
 * kilobyte count, each paired with a presence check.
 */
package com.moloco.sdk;

public interface StreamingConfigOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    double getMinStreamingPlayableDurationOnTimeoutSecs();

    long getStreamingChunkSizeKilobytes();

    boolean hasMinStreamingPlayableDurationOnTimeoutSecs();

    boolean hasStreamingChunkSizeKilobytes();

    @Override
    boolean isInitialized();
}
