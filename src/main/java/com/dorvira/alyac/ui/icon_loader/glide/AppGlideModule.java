/*
 * Configures the app-wide Glide image loader and registers a way to load images from
 * ApplicationInfo objects. Glide calls applyOptions while it builds its singleton, which sizes the
 * memory caches, bitmap pool, disk cache and source thread pool. Glide then calls
 * registerComponents, which adds a model loader for ApplicationInfo and a decoder that turns it
 * into a Drawable. The static transform getters hand out one shared instance each, created on
 * first use. setGlideDebuggable only takes effect if it is called before Glide is first
 * initialized.
 */
package com.dorvira.alyac.ui.icon_loader.glide;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;


import com.bumptech.glide.request.RequestOptions;

import app.glide.SafeCenterCropTransform;
import app.glide.SafeFitCenterTransform;
import app.glide.AppIconDecoder;
import app.glide.AppInfoModelLoaderFactory;

import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.engine.executor.GlideExecutor;

public class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {

    public static SafeCenterCropTransform bitmapCenterCrop;
    public static SafeFitCenterTransform bitmapFitCenter;
    public static boolean glideDebuggable;

    public AppGlideModule() {
        super();
    }

    /**
     * Creates the crop transform on the first call and returns the same instance on every later
     * call, unless the public field is reassigned.
     */
    public static SafeCenterCropTransform getBitmapCenterCrop() {
        if (bitmapCenterCrop == null) {
            bitmapCenterCrop = new SafeCenterCropTransform();
        }
        return bitmapCenterCrop;
    }

    public static SafeFitCenterTransform getBitmapFitCenter() {
        if (bitmapFitCenter == null) {
            bitmapFitCenter = new SafeFitCenterTransform();
        }
        return bitmapFitCenter;
    }

    public static void setGlideDebuggable(boolean aDebuggable) {
        glideDebuggable = aDebuggable;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        // The calculator derives both sizes from the device's memory and screen, so the LRU caches
        // below scale with the hardware.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int memoryCacheSizeBytes = calculator.getMemoryCacheSize();
        int bitmapPoolSizeBytes = calculator.getBitmapPoolSize();

        if (glideDebuggable) {
            builder.setLogLevel(Log.DEBUG);
        }

        builder.setBitmapPool(new LruBitmapPool(bitmapPoolSizeBytes));
        builder.setMemoryCache(new LruResourceCache(memoryCacheSizeBytes));
        builder.setDefaultRequestOptions(
                new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
        // 20971520 bytes is 20 × 1024 × 1024, a 20 MiB disk cache in the app's internal cache
        // directory.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 20971520L));
        // Uses one source-decoding thread per reported core, with a floor of 1, so 8 cores give 8
        // threads.
        final int cpus = Math.max(1, Runtime.getRuntime().availableProcessors());
        builder.setSourceExecutor(GlideExecutor.newSourceBuilder().setThreadCount(cpus).build());
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // The loader maps an ApplicationInfo model to ApplicationInfo data, and the next line
        // decodes that data into a Drawable; append ranks both after any earlier registrations for
        // the same types.
        registry.append(ApplicationInfo.class, ApplicationInfo.class, new AppInfoModelLoaderFactory());
        registry.append(ApplicationInfo.class, Drawable.class, new AppIconDecoder(context));
    }
}
