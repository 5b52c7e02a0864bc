/*
 * Holds the IO coroutine context for bid-token work. It is read once from the dispatcher provider
 * when the class is first initialised, so later provider changes are not picked up.
 */
package com.moloco.sdk.internal.bidtoken;

import com.moloco.sdk.internal.scheduling.DispatcherProviders;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public abstract class BidTokenDispatchers {

    @NotNull
    public static final CoroutineContext ioDispatcher = DispatcherProviders.getProvider().getIo();

    public static final CoroutineContext getIoDispatcher() {
        return ioDispatcher;
    }
}
