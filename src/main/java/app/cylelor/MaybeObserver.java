/*
 * Consumer callbacks: a disposable at subscription, then a value, an error or completion.
 */
package app.cylelor;

public interface MaybeObserver {
    void onSubscribe(io.reactivex.disposables.Disposable d);

    void onSuccess(Object t);

    void onError(Throwable e);

    void onComplete();
}
