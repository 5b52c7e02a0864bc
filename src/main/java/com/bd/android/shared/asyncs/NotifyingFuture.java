package com.bd.android.shared.asyncs;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A futuretask who calls its listener when done.
 *
 * @param <V> type of future task
 */
public class NotifyingFuture<V> extends FutureTask<V> implements INotifyingFuture<V> {

    private volatile IFutureListener<V> listener = null;
    private Looper delegateLooper = null;
    /**
     * Ensures the listener is notified at most once, whether done() or setListener() runs last.
     */
    private final AtomicBoolean executed = new AtomicBoolean();

    public NotifyingFuture(@NonNull Callable<V> callable) {
        super(callable);
    }

    public NotifyingFuture(@NonNull Runnable runnable, V result) {
        super(runnable, result);
    }

    @VisibleForTesting
    public static class ResultDispatcher implements Runnable {

        public final RunnableFuture future;
        @SuppressWarnings("rawtypes")
        public final IFutureListener listener;

        public ResultDispatcher(RunnableFuture future, @SuppressWarnings("rawtypes") IFutureListener listener) {
            this.future = future;
            this.listener = listener;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void run() {
            dispatchResult(listener, future);
        }
    }

    @SuppressWarnings("unchecked")
    public static void dispatchResult(@SuppressWarnings("rawtypes") IFutureListener listener, RunnableFuture future) {
        NotifyingFuture.callObservers(listener, future);
    }

    /**
     * Reports the outcome of the future to the listener: 2 when cancelled,
     * 0 with the result on success, 1 when the computation failed.
     */
    @SuppressWarnings("unchecked")
    private static void callObservers(@SuppressWarnings("rawtypes") IFutureListener listener, RunnableFuture future) {
        if (future.isCancelled())
            listener.onResult(null, 2);
        else
            try {
                // On the paths in this class the future is already done here, so get() returns
                // without blocking.
                listener.onResult(future.get(), 0);
            } catch (InterruptedException | ExecutionException e) {
                listener.onResult(null, 1);
            }
    }

    /**
     * After the future is done, checks the listener and calls it if it is set.
     */
    @Override
    public void done() {
        // With no listener yet, executed stays false and setListener delivers the result later
        // through runWhenDone.
        if (listener == null) {
            return;
        }

        notifyListenerOnce();
    }

    public RunnableFuture<V> delegateFuture() {
        return this;
    }

    public void notifyListener() {
        // With a looper, the result is delivered on that looper's thread. Otherwise it is
        // delivered on the calling thread: the worker that finished the task, or the caller of
        // setListener.
        if (delegateLooper != null) {
            new Handler(delegateLooper).post(new ResultDispatcher(delegateFuture(),
                    listener));
        } else {
            callObservers(listener, this);
        }
    }

    public void notifyListenerOnce() {
        if (!executed.getAndSet(true)) {
            notifyListener();
        }
    }

    /**
     * Covers a listener set after completion, when done() has already run and found no listener.
     */
    public void runWhenDone() {
        if (isDone()) {
            notifyListenerOnce();
        }
    }

    @Override
    public void setListener(IFutureListener<V> listener, Looper looper) {
        // the looper must be known before the listener may be notified
        this.delegateLooper = looper;
        this.setListener(listener);
    }

    /**
     * Registers a listener with the future
     *
     * @param listener : IFutureListener to be called when future is done.
     */
    @Override
    public void setListener(IFutureListener<V> listener) {
        this.listener = listener;

        // Run immediately if future is already done.
        runWhenDone();
    }

}
