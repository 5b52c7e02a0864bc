/*
 * Holds the single non-asynchronous scheduler bound to the main looper.
 */
package app.scheduler.android;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadHolder {
	public static final HandlerScheduler mainScheduler =
			new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
}
