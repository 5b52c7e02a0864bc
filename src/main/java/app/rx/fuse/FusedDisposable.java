package app.rx.fuse;

import uj0.c_2;

/**
 * Joins queue fusion with c_2; the methods are only redeclared here and add no behavior.
 */
public interface FusedDisposable<T> extends QueueFuseable<T>, c_2 {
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
