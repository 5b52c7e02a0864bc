/*
 * Holds one process-wide ImageLoader2 in a volatile field, created lazily from a Context on first
 * request and replaceable or clearable through synchronized setters.
 */
package app.imageload;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SingletonImageLoader {

    @NotNull
    public static final SingletonImageLoader INSTANCE = new SingletonImageLoader();

    /**
     * Volatile, so the unlocked first read in imageLoader(Context) sees a loader published by
     * another thread.
     */
    @Nullable
    public static volatile ImageLoader2 imageLoader = null;

    private SingletonImageLoader() {
    }

    @NotNull
    public static final ImageLoader2 imageLoader(@NotNull Context context) {
        ImageLoader2 imageLoader2;
        ImageLoader2 imageLoader3 = imageLoader;
        if (imageLoader3 != null) {
            return imageLoader3;
        }
        // Double-checked locking: the field is read again under the class lock, so threads that
        // race past the first check create only one loader.
        synchronized (SingletonImageLoader.class) {
            imageLoader2 = imageLoader;
            if (imageLoader2 == null) {
                context.getApplicationContext();
                imageLoader2 = AnalyticsAction2.create(context);
                imageLoader = imageLoader2;
            }
        }
        return imageLoader2;
    }

    /**
     * Clears the loader, so the next imageLoader(Context) call creates a new one.
     */
    public static final synchronized void reset() {
        imageLoader = null;
    }

    public static final synchronized void setImageLoader(@NotNull ImageLoaderFactory imageLoaderFactory) {
        imageLoader = null;
    }

    public static final synchronized void setImageLoader(@NotNull ImageLoader2 imageLoader2) {
        imageLoader = imageLoader2;
    }

    /**
     * Both static request methods throw IllegalStateException on every call, whatever the request.
     */
    @zk0.f_2
    @NotNull
    public static final x6.e_2 enqueue(@NotNull x6.i request) {
        throw new IllegalStateException("Unsupported".toString());
    }

    @zk0.f_2
    @Nullable
    public static final Object execute(@NotNull x6.i request, @NotNull kotlin.coroutines.Continuation<? super x6.k_2> continuation) {
        throw new IllegalStateException("Unsupported".toString());
    }
}
