/*
 * Shared process-wide helpers for running work: a Handler bound to the main thread's looper and a
 * small background thread pool.
 */
package util.concurrency;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ConcurrencyUtil {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ThreadPoolExecutor executor;

    static {
        NamedThreadFactory threadFactory = new NamedThreadFactory();
        RejectedTaskHandler rejectedExecutionHandler = new RejectedTaskHandler();
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(5);
        // One core thread, at most two threads, and a queue of five. New work queues once the one
        // thread is busy, and a second thread starts only when the queue is full. With two tasks
        // running and five queued, the eighth task goes to RejectedTaskHandler.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                1,
                2,
                30L,
                TimeUnit.SECONDS,
                workQueue,
                threadFactory,
                rejectedExecutionHandler
        );
        // Idle threads end after 30 seconds, the core one included, so an unused pool holds no
        // threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
    }

}
