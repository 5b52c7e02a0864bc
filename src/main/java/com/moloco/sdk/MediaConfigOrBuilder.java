package com.moloco.sdk;

import protolite.MessageLite;
import protolite.MessageLiteOrBuilder;

public interface MediaConfigOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * Check this to tell an absent sub-message from a present but empty one.
     */
    boolean hasMediaConfig();

    MediaConfig getMediaConfig();

    @Override
    boolean isInitialized();
}
