/*
 * Declares read-only accessors for a protobuf-lite message or its builder, exposing two raw
 * byte-string values.
 */
package com.moloco.sdk;

import com.google.protobuf.ByteString;

public interface ListValueHolder extends com.google.protobuf.MessageLiteOrBuilder {
    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    ByteString getEs();

    ByteString getPayload();

    @Override
    boolean isInitialized();
}
