package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Declares no field setters, so only base builder operations apply.
 */
public final class MessageBuilderImpl extends GeneratedMessageLite.Builder implements EmptyMessageOrBuilder {
    public MessageBuilderImpl(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
