/*
 * Builder for EmptyMessage, built from its default instance and using the base builder behaviour
 * unchanged.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageBuilderImpl extends GeneratedMessageLite.Builder<EmptyMessage, MessageBuilderImpl> implements EmptyMessageOrBuilder {
    public MessageBuilderImpl(EmptyMessage defaultInstance) {
        super(defaultInstance);
    }
}
