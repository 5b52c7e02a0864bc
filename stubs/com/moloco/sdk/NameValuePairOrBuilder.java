// Stand-in for the Moloco SDK's generated protobuf accessor interface NameValuePairOrBuilder, which is not served.
package com.moloco.sdk;

import com.google.protobuf.MessageLiteOrBuilder;

public interface NameValuePairOrBuilder extends MessageLiteOrBuilder {
    String getName();

    com.google.protobuf.ByteString getNameBytes();

    String getValue();

    com.google.protobuf.ByteString getValueBytes();
}
