/*
 * Base for Callable work whose arguments sit in a public params array, filled in before call runs.
 */
package app.media2;

import java.util.concurrent.Callable;

public abstract class AsyncTaskCallable implements Callable
{
    public Object[] params;

    public AsyncTaskCallable()
    {
    }
}
