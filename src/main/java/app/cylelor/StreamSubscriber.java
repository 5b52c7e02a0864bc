/*
 * Redeclares the reactive Subscriber's four callbacks, with values typed as Object.
 */
package app.cylelor;

public interface StreamSubscriber extends app.stream.reactive.Subscriber {

    @Override
    void onSubscribe(app.stream.reactive.Subscription subscription);

    @Override
    void onNext(Object t);

    @Override
    void onError(Throwable e);

    @Override
    void onComplete();
}
