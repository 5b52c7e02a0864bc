// Stand-in for the Moloco SDK's generated protobuf builder of TrackingInfo, which is not served.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class TrackingInfoBuilder extends GeneratedMessageLite.Builder<TrackingInfo, TrackingInfoBuilder> {
    public TrackingInfoBuilder(TrackingInfo defaultInstance) {
        super(defaultInstance);
    }
}
