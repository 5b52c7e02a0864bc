/*
 * Joins Subscriber and Publisher in one type, so an object can consume items and also accept its
 * own subscribers.
 */
package app.stream.reactive;

public interface DuplexSubscriber extends Subscriber, Publisher {
    @Override
    void onComplete();

    @Override
    void onError(Throwable throwable);

    @Override
    void onNext(Object item);

    @Override
    void onSubscribe(Subscription subscription);

    @Override
    void subscribe(Subscriber subscriber);
}
