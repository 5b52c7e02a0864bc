/*
 * Schedules tasks for one RxJava worker on a Handler. Every message is tagged with this worker in
 * message.obj, so dispose can remove all of the worker's pending messages in one
 * removeCallbacksAndMessages call.
 */
package app.scheduler.android;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class HandlerWorker extends Scheduler.Worker {
	
	public final Handler handler;
	public final boolean asynchronous;
	
	public volatile boolean disposed;
	
	public HandlerWorker(Handler handler, boolean asynchronous) {
		this.handler = handler;
		this.asynchronous = asynchronous;
	}
	
	@Override public void dispose() {
		disposed = true;
		handler.removeCallbacksAndMessages(this);
	}
	
	@Override public boolean isDisposed() {
		return disposed;
	}

	@Override public Disposable schedule(Runnable run, long time,
			TimeUnit unit) {
		if (run == null) throw new NullPointerException("run == null");
		if (unit == null) throw new NullPointerException("unit == null");
		
		if(disposed) {
			return Disposables.disposed();
		}
		run = io.reactivex.plugins.RxJavaPlugins.onSchedule(run);
		HandlerRunnable scheduled = new HandlerRunnable(handler, run);
		Message message = Message.obtain(handler, scheduled);
		
		message.obj = this;
		if(asynchronous) {
			message.setAsynchronous(true);
		}
		
		handler.sendMessageDelayed(message, unit.toMillis(time));
		
		// Checked again after sending, because dispose may have run between the first check and
		// the send, leaving a message it could not remove.
		if(disposed) {
			handler.removeCallbacks(scheduled);
			return Disposables.disposed();
		}
		
		return scheduled;
	}

	
}
