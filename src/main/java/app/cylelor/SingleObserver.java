/*
 * Consumer callbacks: a disposable at subscription, then a success value or an error.
 */
package app.cylelor;

public interface SingleObserver {
    void onSubscribe(io.reactivex.disposables.Disposable d);

    void onSuccess(Object t);

    void onError(Throwable e);

}
