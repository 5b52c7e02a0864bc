/*
 * Wraps three Kotlin function objects in an AsyncTask: an optional one run on the main thread
 * before loading, a required one that builds the list on a background thread, and an optional one
 * that receives the list back on the main thread. Cancellation skips both the load and the
 * delivery. release drops the two main-thread callbacks so a discarded task holds no reference to
 * them.
 */
package app.management;

import android.os.AsyncTask;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListLoadTask extends AsyncTask<Void, Void, List> {
    public Function0 preExecuteAction;
    /**
     * Final and never cleared, unlike the other two callbacks.
     */
    public final Function0 backgroundAction;
    public Function1 resultCallback;

    public ListLoadTask(@Nullable Function0 preExecute, @NotNull Function0 doInBackground,
    @Nullable Function1 resultCallback) {
        this.preExecuteAction = preExecute;
        this.backgroundAction = doInBackground;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        Function0 action = this.preExecuteAction;
        if(action != null) {
            action.invoke();
        }

    }

    @Override
    public List doInBackground(Void... params) {
        List result;
        // If cancelled before the work starts, an empty list is returned instead of running the
        // producer.
        if (this.isCancelled()) {
            result = CollectionsKt.emptyList();
        } else {
            result = (List)this.backgroundAction.invoke();
        }

        return result;
    }

    @Override
    public void onPostExecute(List result) {
        super.onPostExecute(result);
        // Cancelled or released tasks deliver nothing, so a newer load's result cannot be
        // overwritten.
        if (!this.isCancelled()) {
            Function1 callback = this.resultCallback;
            if (callback != null) {
                callback.invoke(result);
            }
        }

    }

    public final void release() {
        this.preExecuteAction = null;
        this.resultCallback = null;
    }
}
