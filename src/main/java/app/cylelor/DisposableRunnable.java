/*
 * Wraps a runnable for a scheduler worker so it can be cancelled. Dispose sets the volatile flag
 * and disposes the worker, so any later run returns at once. A task that is already running is not
 * stopped.
 */
package app.cylelor;

import io.reactivex.Scheduler;

public final class DisposableRunnable implements io.reactivex.disposables.Disposable, Runnable, io.reactivex.schedulers.SchedulerRunnableIntrospection {
	public final Runnable wrapped;
	public final Scheduler.Worker worker;
	public volatile boolean disposed;

	public DisposableRunnable(Runnable wrapped, Scheduler.Worker worker) {
		this.wrapped = wrapped;
		this.worker = worker;
	}
	
	@Override
	public void dispose() {
		disposed = true;
		worker.dispose();
	}

	@Override
	public Runnable getWrappedRunnable() {
		return  wrapped;
	}

	@Override
	public boolean isDisposed() {
		return disposed;
	}

	@Override
	public void run() {
		if (disposed) {
			return;
		}
		try {
			wrapped.run();
		} catch (Throwable e) {
			// Fatal errors propagate unchanged. Any other failure disposes the worker so it runs
			// nothing more, and is then rethrown unchecked.
			io.reactivex.exceptions.Exceptions.throwIfFatal(e);
			worker.dispose();
			throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(e);
		}
	}
}
