// Stand-in for the Moloco SDK's generated protobuf builder of EmptyMessage2, which is not served.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class EmptyMessageBuilder extends GeneratedMessageLite.Builder<EmptyMessage2, EmptyMessageBuilder> {
    public EmptyMessageBuilder(EmptyMessage2 defaultInstance) {
        super(defaultInstance);
    }
}
