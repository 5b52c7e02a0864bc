// Stand-in for the Moloco SDK's generated protobuf accessor interface ClientVersion2OrBuilder, which is not served.
package com.moloco.sdk;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ClientVersion2OrBuilder extends MessageLiteOrBuilder {
    String getId();

    com.google.protobuf.ByteString getIdBytes();

    String getVer();

    com.google.protobuf.ByteString getVerBytes();
}
