/*
 * Caller that turns a response body into a DefaultResponse. It passes the request factory,
 * cancellation token and tags to BaseCaller unchanged.
 */
package com.naver.gfpsdk.internal.services;

import androidx.annotation.Keep;

import com.naver.gfpsdk.internal.CancellationToken;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import defaultcall.DefaultRequests;

@Keep
public final class DefaultCaller extends BaseCaller<DefaultResponse> {

    public DefaultCaller(
            @NotNull DefaultRequests.DefaultRequestFactory requestFactory,
            @Nullable CancellationToken cancellationToken,
            @NotNull Map<Object, ? extends Object> tags) {
        super(requestFactory, cancellationToken, tags);
        // These null checks run only after the super constructor has already received the
        // arguments.
        Intrinsics.checkNotNullParameter(requestFactory, "requestFactory");
        Intrinsics.checkNotNullParameter(tags, "tags");
    }

    @Override
    @NotNull
    public DefaultResponse unmarshalResponseBody(@NotNull String body) {
        Intrinsics.checkNotNullParameter(body, "body");
        // Wraps the body string as is, with no parsing here.
        return new DefaultResponse(body);
    }
}
