package com.moloco.sdk;

public interface JsonConfigOrBuilder
        extends protolite.MessageLiteOrBuilder {
    @Override // protolite.MessageLiteOrBuilder
    protolite.MessageLite getDefaultInstanceForType();

    String getJsonConfig();

    com.google.protobuf.ByteString getJsonConfigBytes();

    /**
     * Reports whether the field is present, which getJsonConfig's return value alone does not
     * show.
     */
    boolean hasJsonConfig();

    @Override // protolite.MessageLiteOrBuilder
    boolean isInitialized();
}
