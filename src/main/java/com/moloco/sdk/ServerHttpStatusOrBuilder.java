/*
 * Read accessors for an int server HTTP status, with hasServerHttpStatus reporting whether the
 * field was set.
 */
package com.moloco.sdk;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ServerHttpStatusOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    int getServerHttpStatus();


    boolean hasServerHttpStatus();

    @Override
    boolean isInitialized();
}
