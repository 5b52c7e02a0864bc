/*
 * Queue that can also negotiate a fusion mode through requestFusion, using the bit constants
 * below.
 */
package app.rx.fuse;

public interface QueueFuseable<T> extends SimpleQueue<T> {
    /**
     * ANY equals SYNC | ASYNC (1 | 2 = 3); BOUNDARY is a separate bit (4).
     */
    public static final int ANY = 3;
    public static final int ASYNC = 2;
    public static final int BOUNDARY = 4;
    public static final int NONE = 0;
    public static final int SYNC = 1;

    void clear();

    boolean isEmpty();

    boolean offer(T t);

    boolean offer(T t, T t2);

    T poll() throws Exception;

    int requestFusion(int i);
}
