// Stand-in for the vendor shared SDK's executor (com.bd.android.shared.asyncs), which Maven Central doesn't serve.
package com.bd.android.shared.asyncs;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** A thread pool whose tasks are NotifyingFutures. */
public class BdExecutorService extends ThreadPoolExecutor implements INotifyingExecutorService {
    public BdExecutorService() {
        super(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        allowCoreThreadTimeOut(true);
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return new NotifyingFuture<>(callable);
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        return new NotifyingFuture<>(runnable, value);
    }

    @Override
    public <T> INotifyingFuture<T> submit(Callable<T> task) {
        return (INotifyingFuture<T>) super.submit(task);
    }
}
