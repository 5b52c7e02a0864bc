package com.moloco.sdk;

import protolite.MessageLite;
import protolite.MessageLiteOrBuilder;

/**
 * Redeclares only the two base methods and adds no field getters.
 */
public interface ProtoOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
