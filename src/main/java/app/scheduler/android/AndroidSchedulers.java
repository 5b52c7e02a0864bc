package app.scheduler.android;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;

public abstract class AndroidSchedulers {

	/**
	 * Built once from the supplier and passed through RxAndroidPlugins.initMainThreadScheduler. Everything
	 * mainThread() hands out starts from this value.
	 */
	public static final Scheduler mainScheduler = io.reactivex.android.plugins.RxAndroidPlugins.initMainThreadScheduler(
		new MainThreadSupplier() 
	);


	public static Scheduler from(Looper looper) {
		// Messages default to non-asynchronous.
		return from(looper, false);
	}
	
	public static Scheduler mainThread() {
		// The value goes through RxAndroidPlugins.onMainThreadScheduler on every call, not just once.
		return io.reactivex.android.plugins.RxAndroidPlugins.onMainThreadScheduler(mainScheduler);
	}
	
	public static Scheduler from(Looper looper, boolean async) {
		// A null looper is rejected before any Handler is built. Each call returns a new
		// scheduler.
		if(looper == null) throw new NullPointerException("looper == null");
		return new HandlerScheduler(new Handler(looper),async);
	}

	
}
