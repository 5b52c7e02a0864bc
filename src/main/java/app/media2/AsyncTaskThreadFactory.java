/*
 * Creates threads named "AsyncTask #1", "AsyncTask #2" and so on.
 */
package app.media2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncTaskThreadFactory implements ThreadFactory
{
    /**
     * Starts at 1 and is atomic, so concurrent newThread calls get distinct numbers.
     */
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    public AsyncTaskThreadFactory()
    {
    }

    @Override
    public Thread newThread(Runnable runnable)
    {
        return new Thread(runnable, "AsyncTask #" + threadCounter.getAndIncrement());
    }
}
