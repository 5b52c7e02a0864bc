/*
 * Read accessors for a message holding an optional nested MediaConfig; hasMediaConfig tells
 * whether it was set.
 */
package com.moloco.sdk;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MediaConfigOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    boolean hasMediaConfig();

    MediaConfig getMediaConfig();

    @Override
    boolean isInitialized();
}
