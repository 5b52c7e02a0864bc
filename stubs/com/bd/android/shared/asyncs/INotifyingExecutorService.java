// Stand-in for the vendor shared SDK's notifying executor (com.bd.android.shared.asyncs), which Maven Central doesn't serve.
package com.bd.android.shared.asyncs;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/** An executor whose submitted tasks can report their outcome to a listener. */
public interface INotifyingExecutorService extends ExecutorService {
    @Override
    <T> INotifyingFuture<T> submit(Callable<T> task);
}
