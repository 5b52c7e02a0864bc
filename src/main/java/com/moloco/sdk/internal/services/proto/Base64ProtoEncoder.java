package com.moloco.sdk.internal.services.proto;

import android.util.Base64;

/**
 * Serializes a [ProtoMessage] to a Base64 string using the given [Base64] flags.
 */
public final class Base64ProtoEncoder implements com.moloco.sdk.internal.services.proto.ProtoEncoder {
    public static final int DEFAULT_FLAGS = 0;
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String encode(@org.jetbrains.annotations.NotNull()
    com.moloco.sdk.ProtoMessage input, int flags) {
        // Flags are android.util.Base64 flags; DEFAULT_FLAGS (0) keeps padding and inserts line
        // breaks, so single-line output needs NO_WRAP.
        return Base64.encodeToString(input.toByteArray(), flags);
    }
    
    public Base64ProtoEncoder() {
        super();
    }
}
