package app.rx.fuse;

import app.stream.reactive.Subscription;

import app.cylelor.StreamSubscriber;

/**
 * A subscriber that can tell its upstream whether a value was consumed.
 *
 * @param <T> the value type
 */
public interface ConditionalSubscriber<T> extends StreamSubscriber {
    @Override
    void onComplete();

    @Override
    void onError(Throwable t);

    /**
     * onNext takes Object rather than T; tryOnNext is the typed path whose false result asks the
     * upstream for another value.
     */
    @Override
    void onNext(Object t);

    @Override
    void onSubscribe(Subscription s);

    /**
     * Try consuming the value and return true
     * or
     * return false to indicate a need for more values.
     *
     * @param t the value
     * @return true if consumed, false if more values are requested
     */
    boolean tryOnNext(T t);
}
