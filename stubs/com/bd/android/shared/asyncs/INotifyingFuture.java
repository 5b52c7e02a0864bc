// Stand-in for the vendor shared SDK's notifying future (com.bd.android.shared.asyncs), which Maven Central doesn't serve.
package com.bd.android.shared.asyncs;

import android.os.Looper;

import java.util.concurrent.RunnableFuture;

/** A future that calls its listener once it is done, on the given looper if one is set. */
public interface INotifyingFuture<V> extends RunnableFuture<V> {
    void setListener(IFutureListener<V> listener, Looper looper);

    void setListener(IFutureListener<V> listener);
}
