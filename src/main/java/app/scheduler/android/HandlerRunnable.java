/*
 * Wraps a task posted to a Handler so that it can be cancelled as a Disposable. dispose removes
 * any still-pending post of this wrapper.
 */
package app.scheduler.android;

import android.os.Handler;

import io.reactivex.disposables.Disposable;

public final class HandlerRunnable implements Runnable , Disposable{

	public final Runnable runnable;
	
	public final Handler handler;
	
	public volatile boolean disposed;
	
	public HandlerRunnable(Handler handler, Runnable runnable) {
		this.handler = handler;
		this.runnable = runnable;
	}
	
	@Override public void dispose() {
		handler.removeCallbacks(this);
		disposed = true;
	}

	@Override public boolean isDisposed() {
		return disposed;
	}

	@Override public void run() {
		try {
			runnable.run();
		} catch(Throwable t) {
			// Failures go to RxJavaPlugins.onError instead of propagating into the looper thread.
			io.reactivex.plugins.RxJavaPlugins.onError(t);
		}
	}

}
