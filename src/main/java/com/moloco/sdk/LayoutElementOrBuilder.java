package com.moloco.sdk;

import protolite.ProtoMessage;
import protolite.ProtoMessageOrBuilder;

public interface LayoutElementOrBuilder extends ProtoMessageOrBuilder {
    @Override
    ProtoMessage getDefaultInstanceForType();

    /**
     * Presence checks for pos and size; call them before treating getPos or getSize as set.
     */
    boolean hasPos();

    boolean hasSize();

    FloatPoint getPos();

    Size2 getSize();

    int getTypeValue();

    ElementType getType();

    @Override
    boolean isInitialized();
}
