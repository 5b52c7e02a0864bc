package app.scheduler.android;

import android.os.Handler;
import android.os.Looper;

import app.cylelor.n0;

public abstract class AndroidSchedulers {

	/**
	 * Built once from the supplier and passed through sj0.a_2.initMainThreadScheduler. Everything
	 * mainThread() hands out starts from this value.
	 */
	public static final n0 mainScheduler = sj0.a_2.initMainThreadScheduler(
		new MainThreadSupplier() 
	);


	public static n0 from(Looper looper) {
		// Messages default to non-asynchronous.
		return from(looper, false);
	}
	
	public static n0 mainThread() {
		// The value goes through sj0.a_2.onMainThreadScheduler on every call, not just once.
		return sj0.a_2.onMainThreadScheduler(mainScheduler);
	}
	
	public static n0 from(Looper looper, boolean async) {
		// A null looper is rejected before any Handler is built. Each call returns a new
		// scheduler.
		if(looper == null) throw new NullPointerException("looper == null");
		return new HandlerScheduler(new Handler(looper),async);
	}

	
}
