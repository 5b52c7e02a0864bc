/*
 * Producer-side contract for signalling a success value or an error, with cancellation hooks and a
 * disposed check.
 */
package app.cylelor;

public interface SingleEmitter {
	void onSuccess(Object value);
	
	void onError(Throwable error);
	
	boolean tryOnError(Throwable t);
	
	void setDisposable(io.reactivex.disposables.Disposable d);
	
	void setCancellable(io.reactivex.functions.Cancellable c);
	
	boolean isDisposed();
	
}
