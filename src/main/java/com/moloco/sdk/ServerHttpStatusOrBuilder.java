package com.moloco.sdk;

import protolite.MessageLite;
import protolite.MessageLiteOrBuilder;

public interface ServerHttpStatusOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * Gives 0 when unset; hasServerHttpStatus tells unset apart from zero.
     */
    int getServerHttpStatus();


    boolean hasServerHttpStatus();

    @Override
    boolean isInitialized();
}
