/*
 * Runs RxJava work on a given Handler's thread. Each direct task is wrapped in a HandlerRunnable
 * and sent as a delayed message, so a delay of 2 SECONDS becomes 2000 ms. With the asynchronous
 * flag set, the messages are marked asynchronous.
 */
package app.scheduler.android;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public final class HandlerScheduler extends Scheduler {
	
	public final Handler handler;
	public final boolean asynchronous;

	public HandlerScheduler(Handler handler, boolean asynchronous) {
		this.handler = handler;
		this.asynchronous = asynchronous;
	}
	
	@Override public Scheduler.Worker createWorker() {
		return new HandlerWorker(handler, asynchronous);
	}
	
	@Override public Disposable scheduleDirect(Runnable run, long delay,
			TimeUnit unit) {
		if(run == null) throw new NullPointerException("run == null");
		if(unit == null) throw new NullPointerException("unit == null");
		run = io.reactivex.plugins.RxJavaPlugins.onSchedule(run);
		HandlerRunnable scheduled = new HandlerRunnable(handler, run);
		Message message = Message.obtain(handler, scheduled);
		if(asynchronous) {
			message.setAsynchronous(true);
		}
		handler.sendMessageDelayed(message, unit.toMillis(delay));
		
		return scheduled;
	}
	
	
}
