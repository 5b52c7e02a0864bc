/*
 * Producer-side contract for signalling a value, an error or completion, with cancellation hooks
 * and a disposed check.
 */
package app.cylelor;

public interface MaybeEmitter {
    void onSuccess(Object value);

    void onError(Throwable error);

    void onComplete();

    boolean tryOnError(Throwable t);

    void setDisposable(io.reactivex.disposables.Disposable d);

    void setCancellable(io.reactivex.functions.Cancellable c);

    boolean isDisposed();

}
