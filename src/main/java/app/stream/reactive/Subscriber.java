/*
 * These are the callbacks a consumer gets: subscription start, each item, an error and completion.
 */
package app.stream.reactive;

public interface Subscriber
{
    void onComplete();

    void onError(Throwable th);

    void onNext(Object obj);

    void onSubscribe(Subscription subscription);
}
