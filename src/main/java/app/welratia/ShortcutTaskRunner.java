/*
 * Runs when the delay from QuickBarCard.onBind ends and starts a ShortcutButtonsUpdateTask on the
 * shared thread pool executor.
 */
package app.welratia;

import android.os.AsyncTask;

public final class ShortcutTaskRunner implements Runnable
{
    public final QuickBarCard owner;

    public ShortcutTaskRunner(final QuickBarCard owner)
    {
        this.owner = owner;
    }

    @Override
    public void run() {
        new ShortcutButtonsUpdateTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
