/*
 * Read view of a UTC offset; hasUtcoffset reports presence separately from the int value.
 */
package com.moloco.sdk;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface UtcOffsetOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    boolean hasUtcoffset();

    int getUtcoffset();

    @Override
    boolean isInitialized();
}
