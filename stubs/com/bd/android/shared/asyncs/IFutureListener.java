// Stand-in for the vendor shared SDK's future listener (com.bd.android.shared.asyncs), which Maven Central doesn't serve.
package com.bd.android.shared.asyncs;

/** Told the outcome of a finished task: status 0 with the result, 1 when it failed, 2 when cancelled. */
public interface IFutureListener<V> {
    void onResult(V result, int status);
}
