package com.moloco.sdk;

public interface ErrorResponseOrBuilder
        extends protolite.MessageLiteOrBuilder {
    ClientError2 getClientError();

    @Override // protolite.MessageLiteOrBuilder
    protolite.MessageLite getDefaultInstanceForType();

    /**
     * Reports which error type is set, alongside hasClientError and hasServerError.
     */
    ErrorTypeCase getErrorTypeCase();

    ServerError2 getServerError();

    boolean hasClientError();

    boolean hasServerError();

    @Override // protolite.MessageLiteOrBuilder
    boolean isInitialized();
}
