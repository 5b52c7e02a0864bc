/*
 * Combines the queue-fusion methods with Subscription's request and cancel, so one object acts as
 * both subscription and fusable queue.
 */
package app.rx.fuse;

import app.stream.reactive.Subscription;

public interface QueueSubscription<T> extends QueueFuseable<T>, Subscription {
    @Override
    void cancel();

    @Override
    void clear();

    @Override
    boolean isEmpty();

    @Override
    boolean offer(T t);

    @Override
    boolean offer(T t, T t2);

    @Override
    T poll() throws Exception;

    @Override
    void request(long j);

    @Override
    int requestFusion(int i);
}
