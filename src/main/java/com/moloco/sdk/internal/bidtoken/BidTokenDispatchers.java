package com.moloco.sdk.internal.bidtoken;

import com.moloco.sdk.internal.scheduling.DispatcherProviders;

import fl0.m;

import org.jetbrains.annotations.NotNull;

public abstract class BidTokenDispatchers {

    /**
     * The IO dispatcher is read once, when the class loads. A provider swapped in later is never
     * seen here.
     */
    @NotNull
    public static final m ioDispatcher = DispatcherProviders.getProvider().getIo();

    public static final m getIoDispatcher() {
        return ioDispatcher;
    }
}
