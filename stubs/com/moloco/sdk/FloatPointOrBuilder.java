// Stand-in for the Moloco SDK's generated protobuf accessor interface FloatPointOrBuilder, which is not served.
package com.moloco.sdk;

import com.google.protobuf.MessageLiteOrBuilder;

public interface FloatPointOrBuilder extends MessageLiteOrBuilder {
    float getX();

    float getY();
}
