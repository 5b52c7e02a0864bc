// Stand-in for the Moloco SDK's coroutine dispatcher provider (internal scheduling), which is not served.
package com.moloco.sdk.internal.scheduling;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherProviders {
    /** The dispatchers the SDK runs its work on. */
    public interface DispatcherProvider {
        CoroutineDispatcher getMain();

        CoroutineDispatcher getIo();
    }

    private static final DispatcherProvider DEFAULT = new DispatcherProvider() {
        @Override
        public CoroutineDispatcher getMain() {
            return Dispatchers.getMain();
        }

        @Override
        public CoroutineDispatcher getIo() {
            return Dispatchers.getIO();
        }
    };

    private DispatcherProviders() {
    }

    public static DispatcherProvider getProvider() {
        return DEFAULT;
    }

    public static DispatcherProvider getDefault() {
        return DEFAULT;
    }
}
