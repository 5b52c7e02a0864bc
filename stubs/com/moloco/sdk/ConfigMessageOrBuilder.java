// Stand-in for the Moloco SDK's generated protobuf accessor interface ConfigMessageOrBuilder, which is not served.
package com.moloco.sdk;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ConfigMessageOrBuilder extends MessageLiteOrBuilder {
}
