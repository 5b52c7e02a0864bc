/*
 * Names pool threads ConcurrencyUtil#1, ConcurrencyUtil#2 and so on. The atomic counter gives each
 * thread its own number even when threads are created concurrently, and it never resets.
 */
package util.concurrency;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "ConcurrencyUtil#" + threadCount.getAndIncrement());
    }
}
