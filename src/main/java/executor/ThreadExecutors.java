package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared executor that tasks hand back from getCustomExecutor: one background thread, so those
 * tasks run one after another instead of on the ExecutionMode pool.
 */
public final class ThreadExecutors {
    private static ExecutorService threadExecutor;

    private ThreadExecutors() {
    }

    public static synchronized ExecutorService getThreadExecutor() {
        if (threadExecutor == null || threadExecutor.isShutdown()) {
            threadExecutor = Executors.newSingleThreadExecutor();
        }
        return threadExecutor;
    }
}
