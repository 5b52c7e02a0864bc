/*
 * Read accessors shared by a JSON-config message and its builder, giving the config as a String or
 * as its ByteString form; hasJsonConfig reports whether it is present.
 */
package com.moloco.sdk;

public interface JsonConfigOrBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {
    @Override // com.google.protobuf.MessageLiteOrBuilder
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    String getJsonConfig();

    com.google.protobuf.ByteString getJsonConfigBytes();

    boolean hasJsonConfig();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
