/*
 * Read accessors shared by an error-response message and its builder: it carries a client error or
 * a server error, and getErrorTypeCase reports which one is set.
 */
package com.moloco.sdk;

public interface ErrorResponseOrBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {
    ClientError2 getClientError();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    ErrorTypeCase getErrorTypeCase();

    ServerError2 getServerError();

    boolean hasClientError();

    boolean hasServerError();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
