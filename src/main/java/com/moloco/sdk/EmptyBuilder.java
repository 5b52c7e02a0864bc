/*
 * Builder for the field-free Empty message, which Empty creates from its default instance.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class EmptyBuilder extends GeneratedMessageLite.Builder implements EmptyOrBuilder {
    public EmptyBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
