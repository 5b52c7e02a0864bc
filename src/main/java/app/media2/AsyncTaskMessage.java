/*
 * Pairs a CustomizableAsyncTask with the values AsyncTaskHandler delivers for it: one result or
 * progress values.
 */
package app.media2;

import com.lantavia.scanner.CustomizableAsyncTask;

public final class AsyncTaskMessage
{
    public final CustomizableAsyncTask task;

    public final Object[] data;

    public AsyncTaskMessage(CustomizableAsyncTask asyncTask, Object... vararg)
    {
        this.task = asyncTask;
        this.data = vararg;
    }
}
