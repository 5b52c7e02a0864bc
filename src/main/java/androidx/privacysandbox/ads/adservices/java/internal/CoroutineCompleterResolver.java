/*
 * Lets CallbackToFutureAdapter complete its future from a coroutine Deferred. attachCompleter
 * hooks a completion handler onto the Deferred that holds both the completer and the Deferred, so
 * the adapter's future can be settled when the Deferred finishes. It then hands the stored value
 * back to the adapter as its result.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import kotlinx.coroutines.Deferred;

import kotlin.jvm.internal.Intrinsics;

public final class CoroutineCompleterResolver implements CallbackToFutureAdapter.Resolver {
    public final Deferred future;
    public final Object value;

    public CoroutineCompleterResolver(Deferred future, Object value) {
        this.future = future;
        this.value = value;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Deferred deferred = this.future;
        // A null Deferred or completer throws here, before any handler is registered.
        Intrinsics.checkNotNullParameter(deferred, "$this_asListenableFuture");
        Intrinsics.checkNotNullParameter(completer, "completer");
        deferred.invokeOnCompletion(new CoroutineAdapterKt$asListenableFuture$1$1(completer, deferred));
        return this.value;
    }
}
