package promise;

import com.naver.gfpsdk.internal.deferred.Deferred;
import com.naver.gfpsdk.internal.deferred.DeferredContinuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The Deferred that a DeferredCompletionSource completes. Callbacks added before completion run
 * once it completes; callbacks added afterwards run at once, each on its own executor.
 */
public final class DeferredImpl<TResult> implements Deferred<TResult> {
    private static final ExecutorService BACKGROUND_EXECUTOR = Executors.newCachedThreadPool();

    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Nullable
    @Override
    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    @Nullable
    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public void setResult(@Nullable TResult result) {
        if (!trySetResult(result)) {
            throw new IllegalStateException("Deferred is already complete");
        }
    }

    public boolean trySetResult(@Nullable TResult result) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
        }
        flush();
        return true;
    }

    public void setException(@Nullable Exception exception) {
        if (!trySetException(exception)) {
            throw new IllegalStateException("Deferred is already complete");
        }
    }

    public boolean trySetException(@Nullable Exception exception) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.exception = exception;
        }
        flush();
        return true;
    }

    public boolean cancel() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        flush();
        return true;
    }

    private void flush() {
        List<Runnable> callbacks;
        synchronized (lock) {
            callbacks = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable callback : callbacks) {
            callback.run();
        }
    }

    private void enqueue(@NotNull final Executor executor, @NotNull final Runnable callback) {
        Runnable dispatch = new Runnable() {
            @Override
            public void run() {
                executor.execute(callback);
            }
        };
        synchronized (lock) {
            if (!complete) {
                pending.add(dispatch);
                return;
            }
        }
        dispatch.run();
    }

    @NotNull
    @Override
    public Deferred<TResult> addSuccessCallback(@NotNull final SuccessListener<? super TResult> onSuccessListener, @NotNull Executor executor) {
        enqueue(executor, new Runnable() {
            @Override
            public void run() {
                if (isSuccessful()) {
                    onSuccessListener.onSuccess(getResult());
                }
            }
        });
        return this;
    }

    @NotNull
    @Override
    public Deferred<TResult> addSuccessCallbackInBackground(@NotNull SuccessListener<? super TResult> onSuccessListener) {
        return addSuccessCallback(onSuccessListener, BACKGROUND_EXECUTOR);
    }

    @NotNull
    @Override
    public Deferred<TResult> addCompleteCallback(@NotNull final CompleteListener<TResult> onCompleteListener, @NotNull Executor executor) {
        enqueue(executor, new Runnable() {
            @Override
            public void run() {
                onCompleteListener.onComplete(DeferredImpl.this);
            }
        });
        return this;
    }

    @NotNull
    @Override
    public Deferred<TResult> addCompleteCallbackInBackground(@NotNull CompleteListener<TResult> onCompleteListener) {
        return addCompleteCallback(onCompleteListener, BACKGROUND_EXECUTOR);
    }

    @NotNull
    @Override
    public Deferred<TResult> addFailureCallback(@NotNull final FailureListener onFailureListener, @NotNull Executor executor) {
        enqueue(executor, new Runnable() {
            @Override
            public void run() {
                Exception failure = getException();
                if (!isCanceled() && failure != null) {
                    onFailureListener.onFailure(failure);
                }
            }
        });
        return this;
    }

    @NotNull
    @Override
    public Deferred<TResult> addFailureCallbackInBackground(@NotNull FailureListener onFailureListener) {
        return addFailureCallback(onFailureListener, BACKGROUND_EXECUTOR);
    }

    @NotNull
    @Override
    public Deferred<TResult> addCanceledCallback(@NotNull final CanceledListener onCanceledListener, @NotNull Executor executor) {
        enqueue(executor, new Runnable() {
            @Override
            public void run() {
                if (isCanceled()) {
                    onCanceledListener.onCanceled();
                }
            }
        });
        return this;
    }

    @NotNull
    @Override
    public Deferred<TResult> addCanceledCallbackInBackground(@NotNull CanceledListener onCanceledListener) {
        return addCanceledCallback(onCanceledListener, BACKGROUND_EXECUTOR);
    }

    @NotNull
    @Override
    public <TContinuationResult> Deferred<TContinuationResult> continueWith(
            @NotNull final DeferredContinuation<TResult, TContinuationResult> continuation, @NotNull Executor executor) {
        final DeferredImpl<TContinuationResult> next = new DeferredImpl<>();
        enqueue(executor, new Runnable() {
            @Override
            public void run() {
                try {
                    next.trySetResult(continuation.then(DeferredImpl.this));
                } catch (CancellationException e) {
                    next.cancel();
                } catch (Exception e) {
                    next.trySetException(e);
                }
            }
        });
        return next;
    }

    @NotNull
    @Override
    public <TContinuationResult> Deferred<TContinuationResult> continueWithInBackground(
            @NotNull DeferredContinuation<TResult, TContinuationResult> continuation) {
        return continueWith(continuation, BACKGROUND_EXECUTOR);
    }

    @NotNull
    @Override
    public <TContinuationResult> Deferred<TContinuationResult> continueWithDeferred(
            @NotNull final DeferredContinuation<TResult, Deferred<TContinuationResult>> continuation, @NotNull Executor executor) {
        final DeferredImpl<TContinuationResult> next = new DeferredImpl<>();
        enqueue(executor, new Runnable() {
            @Override
            public void run() {
                try {
                    Deferred<TContinuationResult> inner = continuation.then(DeferredImpl.this);
                    if (inner == null) {
                        next.trySetException(new NullPointerException("Continuation returned null"));
                        return;
                    }
                    inner.addCompleteCallback(new CompleteListener<TContinuationResult>() {
                        @Override
                        public void onComplete(@NotNull Deferred<TContinuationResult> deferred) {
                            if (deferred.isCanceled()) {
                                next.cancel();
                            } else if (deferred.isSuccessful()) {
                                next.trySetResult(deferred.getResult());
                            } else {
                                next.trySetException(deferred.getException());
                            }
                        }
                    }, new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            command.run();
                        }
                    });
                } catch (CancellationException e) {
                    next.cancel();
                } catch (Exception e) {
                    next.trySetException(e);
                }
            }
        });
        return next;
    }

    @NotNull
    @Override
    public <TContinuationResult> Deferred<TContinuationResult> continueWithDeferredInBackground(
            @NotNull DeferredContinuation<TResult, Deferred<TContinuationResult>> continuation) {
        return continueWithDeferred(continuation, BACKGROUND_EXECUTOR);
    }
}
