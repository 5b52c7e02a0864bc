/*
 * Packs a four-argument static call into a Callable: kind 0 resolves a VAST request on VastLoader,
 * and any other kind requests signals for an adapter registry. The four Object arguments are cast
 * only when call() runs, so their order and types must match the chosen target, or a
 * ClassCastException is thrown there.
 */
package ads.vast;

import android.content.Context;

import adapter.AdapterRegistry;
import ad.media.VastListener;
import ad.media.VastLoadOptions;
import ad.provider.AdProviderManager.SignalsInitializationListener;
import common.InitializationCallback;
import com.naver.ads.video.VastRequestSource;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

// Runs one of two background tasks, selected by kind, with the stored arguments.
public final class TaskCallable implements Callable {
	public final Object arg1;
	public final Object arg2;
	public final Object arg3;
	public final Object arg4;
	public final int kind;

	public TaskCallable(int kind, Object arg1, Object arg2, Object arg3, Object arg4) {
		this.kind = kind;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.arg3 = arg3;
		this.arg4 = arg4;
	}

	@Override
	public final Object call() {
		switch (this.kind) {
		case 0:
			return VastLoader.resolveBackground( (VastLoader)this.arg1
																				 , (VastRequestSource)this.arg2
																				 , (VastLoadOptions)this.arg3
																				 , (VastListener)this.arg4);
		// Every kind other than 0 takes this branch, not only kind 1.
		default:
			return SignalsInitializationListener.requestSignals((AdapterRegistry)this.arg1,
							(Context)this.arg2, (CountDownLatch)this.arg3, (InitializationCallback)this.arg4);
		}
	}
}
