// Stand-in for the Moloco SDK's encoded protobuf message type, which is not served.
package com.moloco.sdk;

import com.google.protobuf.MessageLite;

public interface ProtoMessage extends MessageLite {
}
