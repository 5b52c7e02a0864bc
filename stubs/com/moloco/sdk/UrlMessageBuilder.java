// Stand-in for the Moloco SDK's generated protobuf builder of UrlMessage, which is not served.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class UrlMessageBuilder extends GeneratedMessageLite.Builder<UrlMessage, UrlMessageBuilder> {
    public UrlMessageBuilder(UrlMessage defaultInstance) {
        super(defaultInstance);
    }
}
