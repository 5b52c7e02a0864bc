package app.cylelor;

import app.cylelor.n0;

/**
 * Runs the wrapped task on a worker unless it has been disposed. A failure while running disposes
 * the worker.
 */
public final class DisposableRunnable implements io.reactivex.disposables.Disposable, Runnable, uk0.a_2 {
	public final Runnable wrapped;
	public final n0.a_2 worker;
	public volatile boolean disposed;

	public DisposableRunnable(Runnable wrapped, n0.a_2 worker) {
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
		// Once disposed, run does nothing. The flag is volatile, so a dispose from another thread
		// is seen here.
		if (disposed) {
			return;
		}
		try {
			wrapped.run();
		} catch (Throwable e) {
			vj0.c_2.throwIfFatal(e);
			// The worker is disposed before the error leaves run, so it is released even though
			// run ends by throwing.
			worker.dispose();
			throw nk0.m.wrapOrThrow(e);
		}
	}
}
