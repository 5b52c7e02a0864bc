/*
 * Three callbacks that receive values, an error or completion from a source.
 */
package app.cylelor;

public interface EventObserver {
    void onNext(Object t);
    void onError(Throwable e);
    void onComplete();
}
