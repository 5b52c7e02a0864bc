package app.scheduler.android;

import java.util.concurrent.Callable;

import app.cylelor.n0;

public final class MainThreadSupplier implements Callable<n0> {
	@Override public n0 call() throws Exception {
		// Reads the holder's field only when call() runs, so the main-thread Handler is not built
		// until then.
		return MainThreadHolder.mainScheduler;
	}
}
