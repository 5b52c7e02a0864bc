package com.moloco.sdk;

import com.google.protobuf.ByteString;

public interface NetworkInfoOrBuilder extends o90.u0 {
    String getCarrier();

    ByteString getCarrierBytes();

    ConnectionType getConnectionType();

    /**
     * Numeric form of the connection type, alongside the enum getter above.
     */
    int getConnectionTypeValue();

    @Override // o90.u0
    o90.t0_2 getDefaultInstanceForType();

    @Override // o90.u0
    boolean isInitialized();
}
