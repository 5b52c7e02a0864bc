/*
 * Read-only accessors shared by a tracking-config message and its builder: two collection flags,
 * plus foreground and background tracking URLs, each readable as a String or as a ByteString.
 */
package com.moloco.sdk;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TrackingConfigOrBuilder extends
    MessageLiteOrBuilder {

    boolean getMrefCollectionEnabled();

    boolean getEventCollectionEnabled();

    String getAppForegroundTrackingUrl();

    com.google.protobuf.ByteString
        getAppForegroundTrackingUrlBytes();

    String getAppBackgroundTrackingUrl();

    com.google.protobuf.ByteString
        getAppBackgroundTrackingUrlBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
