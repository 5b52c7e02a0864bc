// Stand-in for the Moloco SDK's generated protobuf builder of BidTokenUrlMessage, which is not served.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class BidTokenUrlBuilder extends GeneratedMessageLite.Builder<BidTokenUrlMessage, BidTokenUrlBuilder> {
    public BidTokenUrlBuilder(BidTokenUrlMessage defaultInstance) {
        super(defaultInstance);
    }
}
