package com.moloco.sdk.internal.services.usertracker;

import com.moloco.sdk.internal.services.DataStoreService;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Repository for managing the Moloco referrer (MREF) value.
 *
 * @property dataStore The [DataStoreService] instance used for storing and retrieving the MREF value.
 */
public final class MrefRepositoryImpl implements com.moloco.sdk.internal.services.usertracker.MrefRepository {
    public static final int STABILITY = 8;
    @org.jetbrains.annotations.NotNull()
    public final com.moloco.sdk.internal.services.DataStoreService dataStore;
    
    public MrefRepositoryImpl(@org.jetbrains.annotations.NotNull()
    com.moloco.sdk.internal.services.DataStoreService dataStoreService) {
        super();
        this.dataStore = dataStoreService;
    }
    
    /**
     * Saves the Moloco referrer (MREF) value to the local storage.
     */
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public java.lang.Object saveMref(@org.jetbrains.annotations.NotNull()
    java.lang.String mref, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        // Save, load and clear all use this same key, so changing it in one place leaves values
        // written under the old key unread and uncleared.
        java.lang.Object result = dataStore.saveString("com.moloco.sdk.mref", mref, $completion);
        // If the store suspended, the marker is passed up so the caller suspends too. Otherwise
        // the write has finished and the result is Unit, whatever saveString returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
    
    /**
     * Loads the Moloco referrer (MREF) value from the local storage.
     */
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public java.lang.Object loadMref(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super java.lang.String> $completion) {
        // Returned as it is, which is either the stored string or COROUTINE_SUSPENDED.
        return dataStore.readString("com.moloco.sdk.mref", $completion);
    }
    
    /**
     * Clears the Moloco referrer (MREF) value from the local storage.
     */
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public java.lang.Object clearMref(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        java.lang.Object result = dataStore.remove("com.moloco.sdk.mref", $completion);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
