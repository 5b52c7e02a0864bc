package com.dorvira.alyac.ui.icon_loader.glide;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import fa.a_2;

import ha.j;

import app.glide.SafeCenterCropTransform;
import app.glide.SafeFitCenterTransform;
import app.glide.AppIconDecoder;
import app.glide.AppInfoModelLoaderFactory;

import n9.b_2;

import r9.o;

import s9.l;
import s9.m;
import s9.p;
import s9.s_2;

/**
 * Sets up Glide's memory and disk caches, decode format and source thread count, and teaches it to
 * load app icons from ApplicationInfo.
 */
public class AppGlideModule extends a_2 {

    public static SafeCenterCropTransform bitmapCenterCrop;
    public static SafeFitCenterTransform bitmapFitCenter;
    public static boolean glideDebuggable;

    public AppGlideModule() {
        super();
    }

    /**
     * Created on the first call and reused afterwards, so every caller shares one transform.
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

    /**
     * Only read in applyOptions, so it must be set before Glide builds its options to have any
     * effect.
     */
    public static void setGlideDebuggable(boolean aDebuggable) {
        glideDebuggable = aDebuggable;
    }

    @Override
    public void applyOptions(Context context, k9.g_2 builder) {

        s_2 calculator = new p(context).build();
        int memoryCacheSizeBytes = calculator.getMemoryCacheSize();
        int bitmapPoolSizeBytes = calculator.getBitmapPoolSize();

        if (glideDebuggable) {
            builder.setLogLevel(Log.DEBUG);
        }

        builder.setBitmapPool(new o(bitmapPoolSizeBytes));
        builder.setMemoryCache(new m(memoryCacheSizeBytes));
        builder.setDefaultRequestOptions(
                new j().format(b_2.PREFER_ARGB_8888));
        // 20971520 is 20 × 1024 × 1024, so the value passed here is 20 MiB.
        builder.setDiskCache(new l(context, 20971520L));
        // Clamped to at least one thread; on an 8-core device this gives 8 source threads.
        final int cpus = Math.max(1, Runtime.getRuntime().availableProcessors());
        builder.setSourceExecutor(t9.j.newSourceBuilder().setThreadCount(cpus).build());
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Appended, so these run after any loaders and decoders already registered for
        // ApplicationInfo.
        registry.append(ApplicationInfo.class, ApplicationInfo.class, new AppInfoModelLoaderFactory());
        registry.append(ApplicationInfo.class, Drawable.class, new AppIconDecoder(context));
    }
}
