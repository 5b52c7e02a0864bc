package com.moloco.sdk.internal.services.usertracker;

/**
 * The suspending contract as seen from Java: each method either returns its result at once or
 * returns COROUTINE_SUSPENDED and delivers the result later through $completion.
 */
public interface MrefRepository {
    
    /**
     * Saves the Moloco referrer (MREF) value to the local storage.
     */
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object saveMref(@org.jetbrains.annotations.NotNull()
    java.lang.String mref, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
    
    /**
     * Loads the Moloco referrer (MREF) value from the local storage.
     */
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object loadMref(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super java.lang.String> $completion);
    
    /**
     * Clears the Moloco referrer (MREF) value from the local storage.
     */
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object clearMref(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
}
