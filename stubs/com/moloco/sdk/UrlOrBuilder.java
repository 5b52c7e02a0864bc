// Stand-in for the Moloco SDK's generated protobuf accessor interface UrlOrBuilder, which is not served.
package com.moloco.sdk;

import com.google.protobuf.MessageLiteOrBuilder;

public interface UrlOrBuilder extends MessageLiteOrBuilder {
    String getUrl();

    com.google.protobuf.ByteString getUrlBytes();
}
