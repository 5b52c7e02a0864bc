/*
 * Zero-argument Kotlin function object whose invoke creates a new cached thread pool on every
 * call; INSTANCE shares the function, not a pool.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CachedExecutorProvider extends Lambda implements Function0 {

    public static final CachedExecutorProvider INSTANCE = new CachedExecutorProvider();

    public CachedExecutorProvider() {
        super(0);
    }

    @Override
    public final ExecutorService invoke() {
        return Executors.newCachedThreadPool();
    }
}
