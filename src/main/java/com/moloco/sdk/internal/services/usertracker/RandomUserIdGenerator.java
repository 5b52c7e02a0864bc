package com.moloco.sdk.internal.services.usertracker;

import java.util.UUID;

/**
 * Simple random user ID generator: returns a new random UUID each time.
 */
public final class RandomUserIdGenerator implements com.moloco.sdk.internal.services.usertracker.UserIdProvider {
    public static final int DEFAULT_FLAGS = 0;
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String generateId() {
        // Each call returns a new random version 4 UUID, so one stable ID requires storing the
        // first result.
        return UUID.randomUUID().toString();
    }
    
    public RandomUserIdGenerator() {
        super();
    }
}
