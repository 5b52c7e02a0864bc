/*
 * Read methods for a boolean initialized field and a check for whether it is set.
 */
package com.moloco.sdk;

public interface InitializedOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    @Override // com.google.protobuf.MessageLiteOrBuilder
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    boolean getInitialized();

    boolean hasInitialized();

    /**
     * This is the protobuf completeness check, which is separate from getInitialized.
     */
    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
