/*
 * Read accessors for an event's id, session id and platform data; hasLevelplay and hasMax report
 * presence of each nested message, and getPlatformCase returns a MediationPlatform value.
 */
package com.moloco.sdk;

import com.google.protobuf.ByteString;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface EventOrBuilder extends MessageLiteOrBuilder {
    String getEventId();

    ByteString getEventIdBytes();

    LevelPlayData getLevelplay();

    MaxAdInfo getMax();

    MediationPlatform getPlatformCase();

    String getSessionId();

    ByteString getSessionIdBytes();

    boolean hasLevelplay();

    boolean hasMax();


    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
