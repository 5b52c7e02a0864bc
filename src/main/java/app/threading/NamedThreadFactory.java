package app.threading;

import java.util.concurrent.ThreadFactory;

import okhttp3.internal.Util;

/**
 * Name, daemon flag and variant are fixed at construction, so every thread from one factory gets
 * the same name and daemon setting.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final int variant;
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon, int variant) {
        this.variant = variant;
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // 0 uses the app's okhttp; other variants stood for the copy shaded into the AppLovin SDK
        switch (this.variant) {
            case 0:
                return Util.threadFactory(this.name, this.daemon).newThread(runnable);
            // Any nonzero variant, negatives included, takes this branch.
            default:
                // The AppLovin SDK in use carries no shaded okhttp copy.
                throw new IllegalArgumentException("variant " + this.variant);
        }
    }
}
