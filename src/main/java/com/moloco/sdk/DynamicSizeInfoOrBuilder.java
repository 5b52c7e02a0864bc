/*
 * Read accessors for the long dsizeBytes field; hasDsizeBytes separates an explicitly set value
 * from the zero default.
 */
package com.moloco.sdk;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DynamicSizeInfoOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();


    long getDsizeBytes();


    boolean hasDsizeBytes();

    @Override
    boolean isInitialized();
}
