/*
 * Supplies MainThreadHolder's shared main-looper scheduler when the Rx main-thread hook asks for
 * one.
 */
package app.scheduler.android;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

public final class MainThreadSupplier implements Callable<Scheduler> {
	@Override public Scheduler call() throws Exception {
		return MainThreadHolder.mainScheduler;
	}
}
