package com.moloco.sdk;

import proto.LiteMessage;
import proto.LiteMessageOrBuilder;

/**
 * Read side shared by the message and its builder; each URL also comes as raw bytes.
 */
public interface TrackingConfigOrBuilder extends
    LiteMessageOrBuilder {

    boolean getMrefCollectionEnabled();

    boolean getEventCollectionEnabled();

    String getAppForegroundTrackingUrl();

    com.google.protobuf.ByteString
        getAppForegroundTrackingUrlBytes();

    String getAppBackgroundTrackingUrl();

    com.google.protobuf.ByteString
        getAppBackgroundTrackingUrlBytes();

    @Override
    LiteMessage getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
