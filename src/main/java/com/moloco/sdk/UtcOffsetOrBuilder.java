package com.moloco.sdk;

import protolite.ProtoMessage;
import protolite.ProtoMessageOrBuilder;

public interface UtcOffsetOrBuilder extends ProtoMessageOrBuilder {
    @Override
    ProtoMessage getDefaultInstanceForType();

    /**
     * Presence check that tells an unset offset apart from zero.
     */
    boolean hasUtcoffset();

    int getUtcoffset();

    @Override
    boolean isInitialized();
}
