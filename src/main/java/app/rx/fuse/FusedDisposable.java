package app.rx.fuse;

import io.reactivex.disposables.Disposable;

/**
 * Joins queue fusion with Disposable; the methods are only redeclared here and add no behavior.
 */
public interface FusedDisposable<T> extends QueueFuseable<T>, Disposable {
    @Override
    void clear();

    @Override
    void dispose();

    @Override
    boolean isDisposed();

    @Override
    boolean isEmpty();

    @Override
    boolean offer(T t);

    @Override
    boolean offer(T t, T t2);

    @Override
    T poll() throws Exception;

    @Override
    int requestFusion(int i);
}
