package com.moloco.sdk;

import com.google.protobuf.ByteString;

/**
 * Read-only view with no setters; both fields come back as raw bytes.
 */
public interface ListValueHolder extends o90.u0 {
    @Override
    o90.t0_2 getDefaultInstanceForType();

    ByteString getEs();

    ByteString getPayload();

    @Override
    boolean isInitialized();
}
