package com.moloco.sdk.internal.services.proto;

import org.jetbrains.annotations.NotNull;

/**
 * Defines contract for serializing a [ProtoMessage] to a string representation.
 */
public interface ProtoEncoder {
    /**
     * How flags are read is defined by each implementation.
     */
    @NotNull
    java.lang.String encode(@NotNull
    com.moloco.sdk.ProtoMessage input, int flags);
}
