// Stand-in for the Moloco SDK's generated protobuf accessor interface TrackingInfoOrBuilder, which is not served.
package com.moloco.sdk;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TrackingInfoOrBuilder extends MessageLiteOrBuilder {
    boolean hasId();

    String getId();

    com.google.protobuf.ByteString getIdBytes();

    boolean hasDnt();

    boolean getDnt();
}
