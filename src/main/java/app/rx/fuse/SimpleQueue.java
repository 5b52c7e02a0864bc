/*
 * Minimal queue contract whose poll may throw a checked Exception.
 */
package app.rx.fuse;

public interface SimpleQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T t);

    boolean offer(T t, T t2);

    T poll() throws Exception;
}
