// Stand-in for the Moloco SDK's generated protobuf accessor interface SizeOrBuilder, which is not served.
package com.moloco.sdk;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SizeOrBuilder extends MessageLiteOrBuilder {
    float getW();

    float getH();
}
