/*
 * Producer-side contract for emitting values, errors and completion, with cancellation hooks,
 * requested demand and a serialized view.
 */
package app.cylelor;

public interface Emitter extends EventObserver {
	
	@Override
	void onNext(Object value);
	
	@Override
	void onError(Throwable error);
	
	@Override
	void onComplete();
	
	boolean tryOnError(Throwable t);
	
	void setDisposable(io.reactivex.disposables.Disposable d);
	
	void setCancellable(io.reactivex.functions.Cancellable c);
	
	long requested();
	
	boolean isCancelled();
	
	Emitter serialize();
	
}
