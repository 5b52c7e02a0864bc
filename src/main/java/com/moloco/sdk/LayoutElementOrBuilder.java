/*
 * Read view of a layout element, shared by message and builder: an optional position, an optional
 * size and an element type.
 */
package com.moloco.sdk;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface LayoutElementOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    boolean hasPos();

    boolean hasSize();

    FloatPoint getPos();

    Size2 getSize();

    int getTypeValue();

    ElementType getType();

    @Override
    boolean isInitialized();
}
