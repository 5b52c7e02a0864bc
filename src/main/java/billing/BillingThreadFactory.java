/*
 * ThreadFactory that delegates creation to the JDK default factory and renames each thread from a
 * shared counter, giving names PlayBillingLibrary-1, PlayBillingLibrary-2 and so on.
 */
package billing;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultThreadFactory;
    public final AtomicInteger threadCount;

    public BillingThreadFactory(com.android.billingclient.api.BillingClient billingClient) {
        // The client is only null-checked, not kept; a null argument throws NullPointerException
        // before any field is set.
        Objects.requireNonNull(billingClient);
        this.defaultThreadFactory = Executors.defaultThreadFactory();
        this.threadCount = new AtomicInteger(1);
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable r) {
        AtomicInteger atomicInteger = this.threadCount;
        Thread thread = this.defaultThreadFactory.newThread(r);
        // getAndIncrement is atomic, so concurrent calls never reuse a number; the first thread
        // gets 1 because the counter starts at 1.
        thread.setName("PlayBillingLibrary-" + atomicInteger.getAndIncrement());
        return thread;
    }
}
