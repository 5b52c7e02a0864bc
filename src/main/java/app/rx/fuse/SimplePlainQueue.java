/*
 * Narrows SimpleQueue so that poll declares no checked exception, which spares callers a try
 * block.
 */
package app.rx.fuse;

public interface SimplePlainQueue<T> extends SimpleQueue<T> {
    @Override
    void clear();

    @Override
    boolean isEmpty();

    @Override
    boolean offer(T t);

    @Override
    boolean offer(T t, T t2);

    @Override
    T poll();
}
