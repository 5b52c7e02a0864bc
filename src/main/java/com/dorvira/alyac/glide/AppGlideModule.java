/*
 * Sizes one Glide executor to the device's CPU count and lazily builds shared bitmap-pool and
 * memory-cache wrappers from the app-wide Glide instance, each created once and kept in a static
 * field.
 */
package com.dorvira.alyac.glide;

import com.bumptech.glide.h_2;
import com.bumptech.glide.j;
import com.bumptech.glide.load.b.c.e;
import com.dorvira.alyac.AYApp;

public class AppGlideModule implements com.bumptech.glide.e.a_2 {
	/**
	 * Apply custom options to Glide which will be used as default values
	 * @param builder Builder to modify Glide options.
	 */
	@Override
	public final void a(j builder) {
		// Clamped to at least one thread in case availableProcessors reports zero; an eight-core
		// device gets 8 threads.
		int calculatedNumberOfThreads = Math.max(1, Runtime.getRuntime().availableProcessors());

		com.bumptech.glide.load.b.c.a_2 executorForSourceOrDiskCache =
				new com.bumptech.glide.load.b.c.a_2(calculatedNumberOfThreads, e.THROW);

		builder.e = executorForSourceOrDiskCache;
	}


	private static GlideBitmapPool bitmapPool = null;
	/**
	 * Built from the application context on the first call, then the same instance is returned on
	 * every later call.
	 */
	public static GlideBitmapPool getBitmapPool() {
		if(bitmapPool == null) {
			bitmapPool = new GlideBitmapPool(h_2.a(AYApp.getInstance().getApplicationContext()).a());
		}
		return bitmapPool;
	}

	private static GlideMemoryCache memoryCache = null;
	/**
	 * Follows the same lazy pattern as getBitmapPool.
	 */
	public static GlideMemoryCache getMemoryCache() {
		if(memoryCache == null) {
			memoryCache = new GlideMemoryCache(h_2.a(AYApp.getInstance().getApplicationContext()).a());
		}
		return memoryCache;
	}
}
