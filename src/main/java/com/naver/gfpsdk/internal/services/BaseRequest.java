/*
 * Base for requests that carry an optional cancellation token and a deferred completion source for
 * the raw HTTP request properties. The source is created lazily on the first
 * getRawRequestPropertiesDcs call and bound to the token from getCancellationToken; later calls
 * return the same instance.
 */
package com.naver.gfpsdk.internal.services;

import androidx.annotation.Keep;

import com.naver.gfpsdk.internal.CancellationToken;
import com.naver.gfpsdk.internal.deferred.DeferredCompletionSource;
import com.naver.gfpsdk.internal.network.HttpRequestProperties;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public abstract class BaseRequest implements Request {

    @Nullable
    private final CancellationToken cancellationToken;

    @NotNull
    private final Lazy rawRequestPropertiesDcsLazy;

    public BaseRequest(@Nullable CancellationToken cancellationToken) {
        this.cancellationToken = cancellationToken;
        // Kotlin's default lazy mode synchronizes initialization, so concurrent first calls still
        // share one source.
        rawRequestPropertiesDcsLazy = LazyKt.lazy(new RawRequestPropertiesDcsInitializer());
    }

    @Nullable
    public CancellationToken getCancellationToken() {
        return cancellationToken;
    }

    @NotNull
    public final DeferredCompletionSource<HttpRequestProperties> getRawRequestPropertiesDcs() {
        return (DeferredCompletionSource)this.rawRequestPropertiesDcsLazy.getValue();
    }

    private final class RawRequestPropertiesDcsInitializer
            extends Lambda<DeferredCompletionSource<HttpRequestProperties>>
            implements Function0<DeferredCompletionSource<HttpRequestProperties>> {

        RawRequestPropertiesDcsInitializer() {
            super(0);
        }

        @NotNull
        @Override
        public final DeferredCompletionSource<HttpRequestProperties> invoke() {
            // Calls the overridable getter instead of reading the field, so a subclass that
            // overrides getCancellationToken decides which token is used.
            return new DeferredCompletionSource<>(getCancellationToken());
        }
    }
}
