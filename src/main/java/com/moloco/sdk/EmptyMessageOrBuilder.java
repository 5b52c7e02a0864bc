package com.moloco.sdk;

import protolite.MessageLite;
import protolite.MessageLiteOrBuilder;

/**
 * Read-only view of EmptyMessage. It adds no field accessors because the message has no fields.
 */
public interface EmptyMessageOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
