/*
 * Read methods for network info: the carrier as a String or ByteString, and the connection type as
 * a ConnectionType or its int value.
 */
package com.moloco.sdk;

import com.google.protobuf.ByteString;

public interface NetworkInfoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    String getCarrier();

    ByteString getCarrierBytes();

    ConnectionType getConnectionType();

    int getConnectionTypeValue();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
