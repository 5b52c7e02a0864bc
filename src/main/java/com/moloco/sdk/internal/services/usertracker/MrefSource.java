package com.moloco.sdk.internal.services.usertracker;

/**
 * Base interface for sources that provide the Moloco referrer (MREF).
 */
public interface MrefSource {
    
    /**
     * Fetches the MREF value from the source.
     */
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object loadMref(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super java.lang.String> $completion);
    
    /**
     * Clears any cached MREF value from the source.
     */
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object clearMref(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
}
